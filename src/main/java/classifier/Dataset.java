package classifier;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.StaxDriver;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import helper.Parser;

import interfaces.IDataset;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.DoubleStream;

/**
 * Holds the samples and the state getRandom() keeps between calls. Samples are never copied, so
 * the list and other datasets hold the same Sample objects.
 */
public class Dataset implements IDataset {	
	
	private ArrayList<Sample> samples = new ArrayList<Sample>();
	private Random random;
	/**
	 * 0 until randomInit() is called, so getRandom() returns samples in order by default. random
	 * stays null until randomInit(), so any other mode needs randomInit() first.
	 */
	private int access;
	private int lastReturnedSampleIndex = 0;		//For getRandom() method
	private ArrayList<Sample> nonReturnedSamples;	//For getRandom() method
	private boolean samplesBeingReturned = false;	//For getRandom() method

	
	public Dataset() {
		nonReturnedSamples = new ArrayList<Sample>();
	}

	public void addSample(Sample sample) {
		samples.add(sample);
	}
	
	/* (non-Javadoc)
	 * @see interfaces.IDataset#clearSamples()
	 */
	@Override
	public void clearSamples() {
		samples.clear();
	}
	
	/* (non-Javadoc)
	 * @see interfaces.IDataset#getSamples()
	 */
	@Override
	public ArrayList<Sample> getSamples() {
		// Returns the live list, so changes made through it change this dataset.
		return samples;
	}
	
	/* (non-Javadoc)
	 * @see interfaces.IDataset#print(java.io.PrintStream)
	 */
	@Override
	public void print(PrintStream out) {
		for(int i = 0 ; i < samples.size() ; i++) {
			samples.get(i).print(out);
		}
	}
	
	/* (non-Javadoc)
	 * @see interfaces.IDataset#loadFromText(java.lang.String)
	 */
	@Override
	public void loadFromText(String filename) {
		loadFromFile( filename , "\\s+" );
	}

	/**
	 * Reads the samples of a file whose metatag and sample lines hold values separated by the given separator.
	 */
	private void loadFromFile( String filename , String separator ) {
		// New samples are added after the existing ones; the list is not cleared first. The counts
		// from the last metatag decide how every later line is split.
		String line;
		int inputCount = 0;
		int outputCount = 0;
		try ( BufferedReader br = new BufferedReader( new FileReader( filename ) )
		) {
			while ( ( line = br.readLine() ) != null ) {
				if ( line.isBlank() )			//Blank line
					continue;
				switch ( line.charAt( 0 ) ) {
				case '#':					//Text or metatag
					// A lone "#" has no second character and is read as text.
					switch ( line.length() > 1 ? line.charAt( 1 ) : ' ' ) {
					case '!':				//Metatag
						String[] IOCount = line.split( separator );
						// Every pair of adjacent integer tokens overwrites the counts, so the last
						// pair wins. For example, "#! 4 2 1" ends with 2 inputs and 1 output.
						for ( int i = 0 ; i < IOCount.length - 1 ; i++ ) {
							if ( Parser.tryParseInt( IOCount[ i ] ) && Parser.tryParseInt( IOCount[ i + 1 ] ) ) {
								inputCount = Integer.parseInt( IOCount[ i ] );
								outputCount = Integer.parseInt( IOCount[ i + 1 ] );
							}
						}
					break;
					}

					break;
				default:					//Sample values
					
					// Sample lines before any metatag are skipped, because both counts are still
					// 0.
					if( inputCount != 0 && outputCount != 0 ) {
						double[] inputs = new double[inputCount];
						double[] outputs = new double[outputCount];
						// Values after inputCount + outputCount are ignored. Too few values or a
						// non-number throws, and only IOException is caught.
						String[] values = line.split( separator );
						for(int i = 0 ; i < inputCount + outputCount ; i++) {
							if( i < inputCount )			//inputs
								inputs[ i ] = Double.parseDouble( values[ i ] );
							else							//outputs
								outputs[ i - inputCount] = Double.parseDouble( values[ i ] );
						}
						Sample newSample = new Sample( inputs , outputs );
						samples.add( newSample );
					}
					break;
				}
			}
		} catch ( IOException ex ) {
			// Samples read before the error stay in the list.
			Logger.getLogger( Dataset.class.getName() ).log( Level.SEVERE , null , ex );
		}
	}
	
	/* (non-Javadoc)
	 * @see interfaces.IDataset#loadFromCsv(java.lang.String)
	 */
	@Override
	public void loadFromCsv( String filename ) {
		// Spaces around each comma are dropped with the separator, so "1 , 2" gives "1" and "2".
		loadFromFile( filename , "\\s*,\\s*" );
	}
	
	/* (non-Javadoc)
	 * @see interfaces.IDataset#load(java.lang.String)
	 */
	@Override
	public void load( String filename ) {
		FileInputStream fis;
		try {
			fis = new FileInputStream( filename );	
			XStream xstream = new XStream(new StaxDriver());  
			// NONE comes first so that only the types allowed below can be read. Any other type in
			// the file makes fromXML() throw.
			xstream.addPermission( NoTypePermission.NONE );
			xstream.addPermission( NullPermission.NULL );
			xstream.addPermission( PrimitiveTypePermission.PRIMITIVES );
			xstream.addPermission( ArrayTypePermission.ARRAYS );
			xstream.allowTypes( new Class[] { ArrayList.class , List.class , Sample.class } );
			// Replaces the list instead of adding to it.
			samples = ( ArrayList ) xstream.fromXML( fis );
		} catch (FileNotFoundException ex) {
			Logger.getLogger( Dataset.class.getName() ).log( Level.SEVERE , null , ex );

		}
	}

	/* (non-Javadoc)
	 * @see interfaces.IDataset#save(java.lang.String)
	 */
	@Override
	public void save( String filename ) {
		FileOutputStream fos;
		try {
			fos = new FileOutputStream( filename );
			//Save objects
			XStream xstream = new XStream( new StaxDriver() );  
			// Writes the ArrayList itself, which is the type load() expects back.
			xstream.toXML( samples , fos );
		} catch (FileNotFoundException ex) {
			Logger.getLogger( Dataset.class.getName() ).log( Level.SEVERE , null , ex );

		}
	}

	/* (non-Javadoc)
	 * @see interfaces.IDataset#saveToTextFile(java.lang.String)
	 */
	@Override
	public void saveToTextFile( String filename ) {
		saveToFile( filename , " " );
	}

	/* (non-Javadoc)
	 * @see interfaces.IDataset#saveToCsvFile(java.lang.String)
	 */
	@Override
	public void saveToCsvFile( String filename ) {
		saveToFile( filename , "," );
	}

	/**
	 * Writes the metatag line and one line a sample, the values separated by the given separator.
	 */
	private void saveToFile( String filename , String separator ) {
		try ( PrintStream out = new PrintStream( filename ) ) {
			if ( !samples.isEmpty() ) {
				// The counts come from the first sample only, so every sample must have the same
				// sizes. For 2 inputs and 2 outputs this writes "#! 2 2", or "#!,2,2" for CSV. An
				// empty dataset writes an empty file.
				out.println( "#!" + separator + samples.get( 0 ).getInputs().length + separator + samples.get( 0 ).getOutputs().length );
			}
			for ( Sample sample : samples ) {
				// Double.toString() gives text that Double.parseDouble() reads back to the same
				// value.
				out.println( DoubleStream.concat( DoubleStream.of( sample.getInputs() ) , DoubleStream.of( sample.getOutputs() ) )
						.mapToObj( Double::toString ).collect( Collectors.joining( separator ) ) );
			}
		} catch ( IOException ex ) {
			Logger.getLogger( Dataset.class.getName() ).log( Level.SEVERE , null , ex );
		}
	}

	/* (non-Javadoc)
	 * @see interfaces.IDataset#getSize()
	 */
	@Override
	public int getSize() {
		return samples.size();
	}

	
	/**
	 * Sets the seed of the Random instance and the access mode used by getRandom() method.
	 * @param seed - Seed for Random instance number generator.
	 * @param access - 0 returns samples in order, 2 returns each sample once in random order, any other value returns random samples with repetition.
	 */
	@Override
	public void randomInit( long seed, int access ) {
		
		// Reseeding does not reset the position of mode 0 or the pass of mode 2.
		random = new Random( seed );			//New instance of Random by seed
		this.access = access;
	}
		
	@Override
	public Sample getRandom() {
		Sample sampleToReturn;
		switch( access ) {
		case 0:
			// Stops at the last sample and keeps returning it. With 3 samples, calls return 0, 1,
			// 2, 2, 2. Throws on an empty dataset.
			sampleToReturn = samples.get( lastReturnedSampleIndex );
			if( lastReturnedSampleIndex < samples.size() - 1 ) {
				lastReturnedSampleIndex++;
			}
			break;
			
		case 1:
			// nextInt() throws on an empty dataset.
			int randomIndex = random.nextInt( samples.size() ); //Random index smaller than the number of samples
			sampleToReturn = samples.get( randomIndex );
			break;
			
		case 2:
			// Each sample is returned once per pass, and the pass is taken from a copy of the list
			// made on the first call. After the pass, every later call returns null, because
			// samplesBeingReturned is never reset.
			if( !nonReturnedSamples.isEmpty() ) {
				randomIndex = random.nextInt( nonReturnedSamples.size() ); //Random index smaller than the number of samples not yet returned by getRandom()
				sampleToReturn = nonReturnedSamples.get( randomIndex );
				nonReturnedSamples.remove( sampleToReturn );
			} else {
				if( !samplesBeingReturned ) {
					// The shallow copy lets removals leave samples untouched. Samples added later
					// are not in this pass.
					nonReturnedSamples = (ArrayList<Sample>) samples.clone();
					samplesBeingReturned = true;
					randomIndex = random.nextInt( nonReturnedSamples.size() ); //Random index smaller than the number of samples not yet returned by getRandom()
					sampleToReturn = nonReturnedSamples.get( randomIndex );
					nonReturnedSamples.remove( sampleToReturn );
				} else {
					return null;
				}
			}
			break;
			
		default:
			randomIndex = random.nextInt( samples.size() ); //Random index smaller than the number of samples
			sampleToReturn = samples.get( randomIndex );			
		}
		return sampleToReturn;
	}

	/* (non-Javadoc)
	 * @see interfaces.IDataset#append(classifier.Dataset)
	 */
	@Override
	public void append( Dataset dataset ) {
		for ( Sample sample : dataset.samples ) {
			samples.add( sample );
		}
	}

	/* (non-Javadoc)
	 * @see interfaces.IDataset#removeSample(int)
	 */
	@Override
	public void removeSample( int index ) {
		samples.remove( index );
	}

	/* (non-Javadoc)
	 * @see interfaces.IDataset#removeSample(classifier.Sample)
	 */
	@Override
	public void removeSample( Sample sample ) {
		// Sample does not override equals(), so this removes the first entry holding this very
		// object.
		samples.remove( sample );
	}
}
