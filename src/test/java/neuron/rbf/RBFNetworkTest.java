/*
 * Builds a network with two inputs and one hand-made RBF neuron of sigma 0.5, then checks recall
 * output and printActualState against exact formatted strings.
 */
package neuron.rbf;

import static org.junit.Assert.assertEquals;

import classifier.Dataset;
import classifier.Sample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;

import neuron.InputLayer;
import neuron.Neuron;

import org.junit.Test;

public class RBFNetworkTest {

    @Test
    public void recallsAndPrintsItsState() {
        InputLayer inputs = new InputLayer(2);
        RBFNeuron rbf = new RBFNeuron();
        rbf.setInputs(inputs.getNeurons());
        rbf.SetSigma(0.5);
        RBFLayer hidden = new RBFLayer(1);
        hidden.setNeurons(new Neuron[]{rbf});
        RBFNetwork network = new RBFNetwork();
        network.addLayer(inputs);
        network.addLayer(hidden);
        // Equal lower and upper bounds set every weight to 0.2, whatever the seed.
        network.initWeights(0.2, 0.2, new Random(1));
        Dataset dataset = new Dataset();
        dataset.addSample(new Sample(new double[]{1, 0}, new double[]{1}));

        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        network.recall(dataset, new PrintStream(printed));
        // sum = 0.2 + 0.64 + 0.04 = 0.88. The expected output is exp(−0.7744 / 0.5) =
        // exp(−1.5488), printed with "%7.6f " as recall writes it.
        double sum = 0.2 + (0.2 - 1) * (0.2 - 1) + (0.2 - 0) * (0.2 - 0);
        assertEquals(String.format("%7.6f ", Math.exp(-(sum * sum / (2 * 0.5 * 0.5)))), printed.toString());

        // reset clears the recall text so the next assertion sees only the state dump.
        printed.reset();
        network.printActualState(new PrintStream(printed));
        // The state line is three 0.2 values and the sigma 0.5, each printed with "%7.5f" and
        // followed by a tab, a space and a tab.
        assertEquals(String.format("%7.5f%7.5f%7.5f%7.5f\t \t", 0.2, 0.2, 0.2, 0.5), printed.toString());
    }
}
