/*
 * Base for network units: it holds references to the neurons that feed it and an output value y,
 * which Network reads when it prints results.
 */
package neuron;

import java.util.Random;

public abstract class Neuron {

	protected Neuron[] inputs;
	public double y;

	public void setInputs( Neuron[] inputs ) {
		this.inputs = inputs;
	}

	public Neuron[] getInputs() {
		return inputs;
	}

	public double getY() {
		return y;
	}

	protected void setY( double y ) {
		this.y = y;
	}

	public abstract void recall();

	public abstract void initWeights( double min , double max , Random rand );
}
