/*
 * Prints each RBFNeuron's state: centre weights, threshold and sigma, each with five decimals,
 * then a tab gap. Neurons of other types produce no output.
 */
package neuron.rbf;

import java.io.PrintStream;

import neuron.Layer;
import neuron.Network;
import neuron.Neuron;

public class RBFNetwork extends Network {

    @Override
    public void printActualState(PrintStream out) {
        for (Layer layer : getLayers()) {
            for (Neuron neuron : layer.getNeurons()) {
                if (neuron instanceof RBFNeuron) {
                    RBFNeuron rbf = (RBFNeuron) neuron;
                    for (double weight : rbf.getWeights()) {
                        out.printf("%7.5f", weight);
                    }
                    out.printf("%7.5f", rbf.getTreshold());
                    out.printf("%7.5f", rbf.GetSigma());
                    out.print("\t \t");
                }
            }
        }
    }
}
