/*
 * Contract for a sample collection: it covers loading and saving in XML, text and CSV forms,
 * editing and listing samples, and seeded sampling through randomInit followed by getRandom.
 */
package interfaces;

import classifier.Dataset;
import classifier.Sample;

import java.io.PrintStream;
import java.util.ArrayList;

public interface IDataset {
	public abstract void loadFromText(String filename);

	public abstract void loadFromCsv(String filename);

	public abstract void load(String filename);

	public abstract void save(String filename);

	public abstract void saveToTextFile(String filename);

	public abstract void saveToCsvFile(String filename);

	public abstract int getSize();

	public abstract ArrayList<Sample> getSamples();
	
	/**
	 * Must be called before getRandom in any mode that draws random indices, since those modes use
	 * the Random it creates.
	 */
	public abstract void randomInit(long seed , int access);
	
	public abstract Sample getRandom();
	
	/**
	 * Takes the concrete Dataset class rather than this interface.
	 */
	public abstract void append(Dataset dataset);
	
	public abstract void clearSamples();
	
	public abstract void removeSample(int index);
	
	public abstract void removeSample(Sample sample);

	public abstract void addSample(Sample sample);

	public abstract void print(PrintStream out);

}
