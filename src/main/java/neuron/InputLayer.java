/*
 * A layer of InputNeuron objects whose outputs are set straight from a caller's array of values.
 */
package neuron;

public class InputLayer extends Layer {

	public InputLayer( int size ) {
		super( size );
		for ( int i = 0 ; i < size ; i++ ) {
			neurons[ i ] = new InputNeuron();
		}
	}

	public void setInputs( double[] inputs ) {
		for ( int i = 0 ; i < inputs.length ; i++ ) {
			neurons[ i ].setY( inputs[ i ] );
		}
	}
}
