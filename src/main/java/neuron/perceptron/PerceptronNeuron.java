/*
 * Sigmoid neuron with batch weight updates and momentum. setInputs must run before initWeights,
 * since it sizes the weights, and initLearning before learn or endEpoch, since it allocates the
 * change arrays. Per sample, learn adds delta times each input's output; endEpoch then applies eta
 * times that sum plus alpha times the previous step.
 */
package neuron.perceptron;

import java.util.Random;

import neuron.Neuron;

public class PerceptronNeuron extends Neuron {

    public double[] weights;
    private double treshold;
    protected double delta;
    protected double[] deltaW;
    protected double deltaTheta;
    protected double[] oldDeltaW;
    protected double oldDeltaTheta;

    public void initLearning() {
        delta = 0.0;
        deltaTheta = 0.0;
        oldDeltaTheta = 0.0;
        deltaW = new double[inputs.length];
        oldDeltaW = new double[inputs.length];
    }

    public void initEpoch() {
        deltaTheta = 0.0;
        deltaW = new double[inputs.length];
    }

    public void learn() {
        for (int i = 0; i < inputs.length; i++) {
            deltaW[i] += delta * inputs[i].y;
        }
        deltaTheta += delta;
    }

    public void endEpoch(double eta, double alpha) {
        for (int i = 0; i < inputs.length; i++) {
            // E.g. eta 0.5, deltaW 0.2, alpha 0.9, oldDeltaW 0.1 gives 0.1 + 0.09 = 0.19.
            double dw = eta * deltaW[i] + alpha * oldDeltaW[i];
            weights[i] += dw;
            oldDeltaW[i] = dw;
        }
        // The threshold acts as a weight on a constant input of 1.
        oldDeltaTheta = eta * deltaTheta + alpha * oldDeltaTheta;
        treshold += oldDeltaTheta;
    }

    public void endLearning() {
        // After this, learn or endEpoch throw until initLearning runs again.
        deltaW = null;
        oldDeltaW = null;
    }

    @Override
    public void recall() {
        double sum = treshold;
        for (int i = 0; i < inputs.length; i++) {
            sum += weights[i] * inputs[i].getY();
            // Set on every pass, so the final value is the sigmoid of the full sum; a sum of 0
            // gives 0.5, and with no inputs y is left unchanged.
            y = 1.0 / (1.0 + Math.exp(-sum));
        }
    }

    @Override
    public void setInputs(Neuron[] inputs) {
        super.setInputs(inputs);
        weights = new double[inputs.length];
    }

    @Override
    public void initWeights(double min, double max, Random rand) {
        for (int i = 0; i < weights.length; i++) {
            // Uniform in [min, max).
            weights[i] = (max - min) * rand.nextDouble() + min;
        }
        treshold = (max - min) * rand.nextDouble() + min;
    }

    public double[] getWeights() {
        return weights;
    }

    public void setWeights(double[] weights) {
        this.weights = weights;
    }

    public double getTreshold() {
        return treshold;
    }

    public void setTreshold(double treshold) {
        this.treshold = treshold;
    }
}
