/*
 * Read/write access to a sample's input and output vectors, plus printing.
 */
package interfaces;

import java.io.PrintStream;

public interface ISample {
	public abstract double[] getInputs();	
	public abstract void setInputs(double[] inputs);
	
	public abstract double[] getOutputs();
	public abstract void setOutputs(double[] outputs);
	
	public abstract void print(PrintStream out);

}
