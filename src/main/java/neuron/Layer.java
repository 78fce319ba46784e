package neuron;

import java.util.Random;

public class Layer {

	protected Neuron[] neurons;

	/**
	 * Creates a layer with an empty neuron array of the given size.
	 * @param size number of neurons
	 */
	public Layer( int size ) {
		neurons = new Neuron[size];
	}

	public Layer( int size , Layer input ) {
		neurons = new Neuron[size];
		for ( Neuron neuron : neurons ) {
			neuron.setInputs( input.getNeurons() );
		}
	}

	public void recall() {
		for ( Neuron neuron : neurons ) {
			neuron.recall();
		}
	}

	public void initWeights( double min , double max , Random rand ) {
		for ( Neuron neuron : neurons ) {
			neuron.initWeights( min , max , rand );
		}
	}
	
	public Neuron[] getNeurons() {
		return neurons;
	}
	
	public void setNeurons(Neuron[] neurons) {
		this.neurons = neurons;
	}
}
