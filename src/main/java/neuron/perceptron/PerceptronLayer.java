/*
 * A layer of PerceptronNeuron objects that passes each training step to all of its neurons and
 * computes backpropagation deltas. outputDelta sets the output layer's deltas from the target
 * values, using the sigmoid derivative y(1 − y), and returns the sample's squared error.
 * backPropagate then sends those deltas down to the layer below, weighting each one by its
 * connecting weight.
 */
package neuron.perceptron;

import java.util.function.Consumer;

import neuron.Layer;
import neuron.Neuron;

public class PerceptronLayer extends Layer {

    public PerceptronLayer(int size, Layer input) {
        super(size, input);
    }

    @Override
    protected Neuron newNeuron() {
        return new PerceptronNeuron();
    }

    private void forEachNeuron(Consumer<PerceptronNeuron> action) {
        for (Neuron neuron : neurons) {
            // The cast means every neuron in the layer must be a PerceptronNeuron, or a
            // ClassCastException is thrown.
            action.accept((PerceptronNeuron) neuron);
        }
    }

    public void initLearning() {
        forEachNeuron(PerceptronNeuron::initLearning);
    }

    public void initEpoch() {
        forEachNeuron(PerceptronNeuron::initEpoch);
    }

    public void learn() {
        forEachNeuron(PerceptronNeuron::learn);
    }

    public void endEpoch(double eta, double alpha) {
        forEachNeuron(neuron -> neuron.endEpoch(eta, alpha));
    }

    /**
     * Sets the delta of each output neuron from the expected outputs.
     * @return the squared error of the sample
     */
    public double outputDelta(double[] expected) {
        double error = 0.0;
        for (int i = 0; i < neurons.length; i++) {
            PerceptronNeuron neuron = (PerceptronNeuron) neurons[i];
            // expected must have at least one entry per neuron. For example, a target of 1 with y
            // of 0.8 gives a difference of 0.2, a delta of 0.2 × 0.8 × 0.2 = 0.032, and adds 0.04
            // to the error.
            double difference = expected[i] - neuron.y;
            neuron.delta = difference * neuron.y * (1.0 - neuron.y);
            error += difference * difference;
        }
        return error;
    }

    /**
     * Sets the delta of each neuron of the layer below from the deltas of this layer.
     */
    public void backPropagate() {
        // The lower layer is read from the first neuron's inputs, so every neuron must share the
        // same inputs in the same order.
        Neuron[] below = neurons[0].getInputs();
        for (int j = 0; j < below.length; j++) {
            PerceptronNeuron lower = (PerceptronNeuron) below[j];
            double sum = 0.0;
            for (Neuron neuron : neurons) {
                PerceptronNeuron upper = (PerceptronNeuron) neuron;
                // weights[j] is the weight on this neuron's input j, so each lower neuron gathers
                // the deltas of every upper neuron it feeds.
                sum += upper.delta * upper.weights[j];
            }
            // The summed error is scaled by the lower neuron's sigmoid derivative.
            lower.delta = lower.y * (1.0 - lower.y) * sum;
        }
    }
}
