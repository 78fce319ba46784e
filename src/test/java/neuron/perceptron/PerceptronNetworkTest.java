/*
 * Tests a 2-2-1 perceptron network on XOR and checks a single neuron's threshold step. The first
 * test trains with a seeded Random while capturing standard output. It requires the final error to
 * fall below one hundredth of the first printed epoch error, then checks each recalled output
 * against the XOR table.
 */
package neuron.perceptron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import classifier.Dataset;
import classifier.Sample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;

import neuron.InputLayer;

import org.junit.Test;

public class PerceptronNetworkTest {

    @Test
    public void learnsXorAndRecallsIt() {
        InputLayer inputs = new InputLayer(2);
        PerceptronLayer hidden = new PerceptronLayer(2, inputs);
        PerceptronNetwork network = new PerceptronNetwork();
        network.addLayer(inputs);
        network.addLayer(hidden);
        network.addLayer(new PerceptronLayer(1, hidden));
        // Each row holds two inputs followed by the expected XOR output.
        double[][] xor = {{1, 1, 0}, {1, 0, 1}, {0, 1, 1}, {0, 0, 0}};
        Dataset dataset = new Dataset();
        for (double[] row : xor) {
            dataset.addSample(new Sample(new double[]{row[0], row[1]}, new double[]{row[2]}));
        }

        PrintStream console = System.out;
        ByteArrayOutputStream epochErrors = new ByteArrayOutputStream();
        // Learn prints epoch errors to System.out. Restoring the stream in finally keeps it intact
        // even if training throws.
        System.setOut(new PrintStream(epochErrors));
        double error;
        try {
            error = network.Learn(dataset, -0.3, 0.3, new Random(10), 0.5, 0.0, 0.0, 6000);
        } finally {
            System.setOut(console);
        }
        // The first output line is the first epoch's error. For example, a first error of 0.8
        // requires a final error below 0.008.
        double firstError = Double.parseDouble(epochErrors.toString().split("\\R")[0]);
        assertTrue(error < firstError / 100);

        ByteArrayOutputStream recalled = new ByteArrayOutputStream();
        network.recall(dataset, new PrintStream(recalled));
        // recall prints one value per sample, separated by whitespace. Each value must lie within
        // 0.1 of its 0 or 1 target.
        String[] outputs = recalled.toString().trim().split("\\s+");
        assertEquals(xor.length, outputs.length);
        for (int i = 0; i < xor.length; i++) {
            assertEquals(xor[i][2], Double.parseDouble(outputs[i]), 0.1);
        }
    }

    @Test
    public void learnStepsTheTresholdOncePerSample() {
        PerceptronNeuron neuron = new PerceptronNeuron();
        // A fresh two-neuron input layer gives the neuron two inputs.
        neuron.setInputs(new InputLayer(2).getNeurons());
        neuron.initLearning();
        neuron.delta = 0.5;
        neuron.learn();
        neuron.endEpoch(1.0, 0.0);
        // With eta 1.0 and alpha 0.0, the expected 0.5 equals a single step of eta × delta for the
        // one learned sample.
        assertEquals(0.5, neuron.getTreshold(), 0);
    }
}
