/*
 * Neuron subclass whose recall and initWeights both throw UnsupportedOperationException whenever
 * they are called.
 */
package neuron;

import java.util.Random;

public class InputNeuron extends Neuron {

	@Override
	public void recall() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void initWeights(double min, double max, Random rand) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
