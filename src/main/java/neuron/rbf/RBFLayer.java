/*
 * Layer for the radial-basis network; it only passes the size to Layer.
 */
package neuron.rbf;

import neuron.Layer;

public class RBFLayer extends Layer {
    
    public RBFLayer(int size){
        super(size);
    }
}
