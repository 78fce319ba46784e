/*
 * Builds a 2-2-1 network and trains it on the four-row table whose output is 1 exactly when the
 * two inputs differ.
 */
package neuron.perceptron;

import classifier.Dataset;
import classifier.Sample;

import java.util.Random;

import neuron.InputLayer;

public class PerceptronTest {

    public static void main(String[] args) {
        InputLayer inputs = new InputLayer(2);
        PerceptronLayer hidden = new PerceptronLayer(2, inputs);
        PerceptronLayer output = new PerceptronLayer(1, hidden);

        PerceptronNetwork network = new PerceptronNetwork();
        network.addLayer(inputs);
        network.addLayer(hidden);
        network.addLayer(output);

        // Fixed seed makes the initial weights, and so each run, repeatable.
        Random random = new Random(10);

        inputs.setInputs(new double[]{0, 0});

        Dataset dataset = new Dataset();
        dataset.addSample(new Sample(new double[]{1, 1}, new double[]{0}));
        dataset.addSample(new Sample(new double[]{1, 0}, new double[]{1}));
        dataset.addSample(new Sample(new double[]{0, 1}, new double[]{1}));
        dataset.addSample(new Sample(new double[]{0, 0}, new double[]{0}));

        // Weights in [-0.3, 0.3], eta 0.5, no momentum; minError 0 means training stops early only
        // if the mean error reaches 0.
        network.Learn(dataset, -0.3, 0.3, random, 0.5, 0.0, 0.00, 30000);
    }
}
