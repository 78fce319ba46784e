/*
 * Base for layered networks that keeps its layers in a list, with index 0 expected to be an
 * InputLayer and the last layer treated as output. Recall and weight setup walk the list in order
 * and skip input layers.
 */
package neuron;

import classifier.Dataset;
import classifier.Sample;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Random;

public abstract class Network {

	public ArrayList<Layer> layers;

	public Network() {
		layers = new ArrayList<Layer>();
	}

	/**
	 * Layers run in list order, so each layer computes after the layers before it.
	 */
	public void recall() {
		for ( int i = 0; i < layers.size(); i++ ) {
			if ( !( layers.get( i ) instanceof InputLayer ) ) {
				layers.get( i ).recall();
			}
		}
	}

	/**
	 * Throws IndexOutOfBoundsException on an empty list, and ClassCastException if the first layer
	 * is not an InputLayer.
	 */
	public InputLayer getInputLayer() {
		return ( InputLayer ) layers.get( 0 );
	}
	
	public Layer getOutputLayer() {
		return layers.get( layers.size() - 1 );
	}

	public void addLayer( Layer layer ) {
		layers.add( layer );
	}

	/**
	 * Set the initial weights of the whole network randomly.
	 */
	public void initWeights( double min, double max, Random rand ) {
		for ( Layer layer : layers ) {
			if ( !( layer instanceof InputLayer ) ) {
				layer.initWeights( min, max, rand );
			}
		}
	}

	/**
	 * For each sample, loads its inputs into the first layer, runs recall, and prints each output
	 * neuron's y as "%7.6f" plus a space. No line break separates samples.
	 */
	public void recall( Dataset dataset, PrintStream out ) {
		for ( Sample sample : dataset.getSamples() ) {
			InputLayer inputLayer = ( InputLayer ) getLayers().get( 0 );
			inputLayer.setInputs( sample.getInputs() );
			recall();
			Neuron[] neurons = layers.get( layers.size() - 1 ).getNeurons();
			for ( int i = 0; i < neurons.length; i++ ) {
				out.printf( "%7.6f", neurons[ i ].y );
				out.print( ' ' );
			}
		}
	}

	public abstract void printActualState( PrintStream out );

	public ArrayList<Layer> getLayers() {
		return layers;
	}

	public void setLayers( ArrayList<Layer> layers ) {
		this.layers = layers;
	}
	
}
