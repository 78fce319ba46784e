/*
 * Trains a layered sigmoid network by batch backpropagation with momentum. Learn(data, ...) draws
 * random weights, resets each non-input layer's learning state, then runs epochs until the mean
 * error falls to minError or nIterations runs out, printing the error after each epoch and again
 * at the end. Each epoch sends every sample forward, gets the output layer's delta error, passes
 * deltas backwards and accumulates changes, then applies them once at epoch end. Layer 0 must be
 * an InputLayer and every later layer a PerceptronLayer, or the casts throw.
 */
package neuron.perceptron;

import classifier.Dataset;
import classifier.Sample;

import java.io.PrintStream;
import java.util.Random;

import neuron.InputLayer;
import neuron.Layer;
import neuron.Network;
import neuron.Neuron;

public class PerceptronNetwork extends Network {

    public double Learn(Dataset data, double weightMin, double weightMax, Random rand, double eta, double alpha, double minError, int nIterations) {
        initWeights(weightMin, weightMax, rand);
        // Starts at 1.0, so with nIterations of 0 the method returns 1.0 without training.
        double err = 1.0;
        for (int i = 1; i < layers.size(); i++) {
            ((PerceptronLayer) layers.get(i)).initLearning();
        }
        for (int i = 0; i < nIterations; i++) {
            err = learnEpoch(data, eta, alpha);
            System.out.println(err);
            if (err <= minError) {
                break;
            }
        }
        System.out.println(err);
        return err;
    }

    public void Learn() {
        for (int i = 1; i < layers.size(); i++) {
            ((PerceptronLayer) layers.get(i)).learn();
        }
    }

    double learnEpoch(Dataset data, double eta, double alpha) {
        double error = 0.0;
        for (int i = 1; i < layers.size(); i++) {
            ((PerceptronLayer) layers.get(i)).initEpoch();
        }
        for (Sample sample : data.getSamples()) {
            ((InputLayer) layers.get(0)).setInputs(sample.getInputs());
            // Order matters: outputs must exist before outputDelta, and deltas must be set by
            // backPropagate before Learn multiplies them by inputs.
            recall();
            error += ((PerceptronLayer) layers.get(layers.size() - 1)).outputDelta(sample.getOutputs());
            backPropagate();
            Learn();
        }
        for (int i = 1; i < layers.size(); i++) {
            ((PerceptronLayer) layers.get(i)).endEpoch(eta, alpha);
        }
        // Mean over samples; an empty dataset divides 0.0 by zero and yields NaN.
        return error / data.getSize();
    }

    public void backPropagate() {
        for (int i = layers.size() - 1; i > 1; i--) {
            ((PerceptronLayer) layers.get(i)).backPropagate();
        }
    }

    @Override
    public void printActualState(PrintStream out) {
        // Non-perceptron neurons, such as inputs, are skipped; each neuron prints its weights then
        // threshold, five decimals each.
        for (Layer layer : getLayers()) {
            for (Neuron neuron : layer.getNeurons()) {
                if (neuron instanceof PerceptronNeuron) {
                    PerceptronNeuron perceptron = (PerceptronNeuron) neuron;
                    for (double weight : perceptron.getWeights()) {
                        out.printf("%7.5f", weight);
                    }
                    out.printf("%7.5f", perceptron.getTreshold());
                    out.print("\t \t");
                }
            }
        }
    }
}
