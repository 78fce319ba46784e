/*
 * Value holder pairing an input vector with an output vector; Dataset builds, stores, saves and
 * prints these.
 */
package classifier;

import interfaces.ISample;

import java.io.PrintStream;
import java.io.Serializable;

public class Sample implements ISample, Serializable {	
	
	private static final long serialVersionUID = 1L;
	private double[] inputs;
	private double[] outputs;
	
	/**
	 * The arrays are stored by reference, so later changes the caller makes to them show through
	 * in this sample.
	 */
	public Sample(double[] inputs, double[] outputs) {	
		this.inputs = inputs;
		this.outputs = outputs;
	}
	
	/**
	 * Java zero-fills both arrays, so a sample of 2 inputs and 1 output starts as {0,0} and {0}.
	 */
	public Sample( int numOfInputs , int numOfOutputs ) {
		this.inputs = new double[ numOfInputs ];
		this.outputs = new double[ numOfOutputs ];
	}

	/* (non-Javadoc)
	 * @see interfaces.ISample#getInputs()
	 */
	@Override
	public double[] getInputs() {
		return inputs;
	}

	/* (non-Javadoc)
	 * @see interfaces.ISample#setInputs(double[])
	 */
	@Override
	public void setInputs(double[] inputs) {
		// After the next assignment the field refers to the caller's array itself.
		this.inputs = new double[inputs.length];
		this.inputs = inputs;
	}

	/* (non-Javadoc)
	 * @see interfaces.ISample#getOutputs()
	 */
	@Override
	public double[] getOutputs() {
		return outputs;
	}

	/* (non-Javadoc)
	 * @see interfaces.ISample#setOutputs(double[])
	 */
	@Override
	public void setOutputs(double[] outputs) {
		this.outputs = new double[outputs.length];
		this.outputs = outputs;
	}

	/* (non-Javadoc)
	 * @see interfaces.ISample#print(java.io.PrintStream)
	 */
	@Override
	public void print(PrintStream out) {
		// Each value prints as "%7.3f" plus a space, so 5.2 becomes "  5.200 ".
		for(int i = 0 ; i < inputs.length ; i++) {	//Inputs
			out.printf("%7.3f", inputs[i]);
			out.print(' ');
		}
		out.print("\t");
		for(int i = 0 ; i < outputs.length ; i++) {	//Outputs
			out.printf("%7.3f", outputs[i]);
			out.print(' ');
		}
		// No line break follows the '|', so Dataset.print puts every sample on one line.
		out.print('|');
		
	}

}
