package neuron;

import java.util.Arrays;
import java.util.Random;

public class Layer {

	protected Neuron[] neurons;

	/**
	 * Creates a layer with an empty neuron array of the given size.
	 * @param size number of neurons
	 */
	public Layer( int size ) {
		// All slots are null until setNeurons() is called. Until then recall() and initWeights()
		// throw.
		neurons = new Neuron[size];
	}

	public Layer( int size , Layer input ) {
		neurons = new Neuron[size];
		// newNeuron() runs inside this constructor, before any subclass fields are set. The base
		// version throws, so subclasses must override it.
		Arrays.setAll( neurons , i -> newNeuron() );
		for ( Neuron neuron : neurons ) {
			// Every neuron shares the input layer's current array. A later setNeurons() on that
			// layer is not seen here.
			neuron.setInputs( input.getNeurons() );
		}
	}

	/**
	 * Creates one neuron of the layer's kind, for the size-and-input constructor.
	 */
	protected Neuron newNeuron() {
		throw new UnsupportedOperationException( getClass().getName() + " does not create its neurons" );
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
