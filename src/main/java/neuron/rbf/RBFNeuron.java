/*
 * Gaussian neuron: recall adds threshold and squared differences between weights and input
 * outputs, then sets y = exp(-sum² / (2σ²)). E.g. sum 1, sigma 1 gives exp(-0.5), about 0.607.
 * setInputs must run before initWeights.
 */
package neuron.rbf;

import java.util.Random;

import neuron.Neuron;

public class RBFNeuron extends Neuron {
    
    private double[] weights;
    private double treshold;
    private double sigma;
    /**
     * Initialised while treshold is still 0.0; recall resets it anyway.
     */
    double sum = treshold;

    @Override
    public void recall() {
        sum = treshold;
        for (int i = 0; i < inputs.length; i++) {
            sum += Math.pow(weights[i] - inputs[i].getY(), 2);
        }
        // With sigma 0 a positive sum gives 0, a zero sum gives NaN.
        y = Math.exp(-(Math.pow(sum, 2) / (2 * Math.pow(sigma, 2))));
    }

    @Override
    public void setInputs(Neuron[] inputs) {
        super.setInputs(inputs);
        weights = new double[inputs.length];
    }
    
    public void SetSigma(double value){
        sigma = value;
    }

    public double GetSigma(){
        return sigma;
    }
    
    public double[] getWeights() {
        return weights;
    }

    public double getTreshold() {
        return treshold;
    }

    @Override
    public void initWeights(double min, double max, Random rand) {
        // Threshold draws first, then weights.
        treshold = (max - min) * rand.nextDouble() + min;
        for (int i = 0; i < weights.length; i++) {
            weights[i] = (max - min) * rand.nextDouble() + min;
        }
    }
}
