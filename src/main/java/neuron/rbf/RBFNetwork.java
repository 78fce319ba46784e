package neuron.rbf;

import java.io.PrintStream;

import neuron.Network;

public class RBFNetwork extends Network {

    @Override
    public void printActualState(PrintStream out) {

    }
}
