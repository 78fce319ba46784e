/*
 * JUnit tests for Dataset. They check round trips through three pairs of save and load methods in
 * a temporary folder, and how text files are parsed around the "#!" line. They also check what
 * getRandom returns after randomInit with a second argument of 0 and of 2.
 */
package classifier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DatasetTest {

	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards, so the written files
	 * never collide.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Three samples, each with two inputs and one output, mixing negative, zero, large and small
	 * values.
	 */
	private static Dataset threeSamples() {
		Dataset dataset = new Dataset();
		dataset.addSample( new Sample( new double[] { 5.2 , 1.25 } , new double[] { 3.654 } ) );
		dataset.addSample( new Sample( new double[] { -1 , 0 } , new double[] { 0.5 } ) );
		dataset.addSample( new Sample( new double[] { 555.2 , 111.25 } , new double[] { 1e-3 } ) );
		return dataset;
	}

	/**
	 * Saves the fixed dataset with one method, loads it into an empty Dataset with the matching
	 * method, then compares the sizes and every array.
	 */
	private void assertLoadsBack( String name , BiConsumer<Dataset , String> save , BiConsumer<Dataset , String> load ) throws IOException {
		String file = folder.newFile( name ).getPath();
		Dataset expected = threeSamples();
		save.accept( expected , file );
		Dataset loaded = new Dataset();
		load.accept( loaded , file );
		assertEquals( expected.getSize() , loaded.getSize() );
		for ( int i = 0 ; i < expected.getSize() ; i++ ) {
			// A tolerance of 0 demands that every value survives the file format exactly.
			assertArrayEquals( expected.getSamples().get( i ).getInputs() , loaded.getSamples().get( i ).getInputs() , 0 );
			assertArrayEquals( expected.getSamples().get( i ).getOutputs() , loaded.getSamples().get( i ).getOutputs() , 0 );
		}
	}

	@Test
	public void savedDatasetLoadsBack() throws IOException {
		assertLoadsBack( "Dataset.xml" , Dataset::save , Dataset::load );
	}

	@Test
	public void textFileLoadsBack() throws IOException {
		assertLoadsBack( "Dataset.txt" , Dataset::saveToTextFile , Dataset::loadFromText );
	}

	@Test
	public void csvFileLoadsBack() throws IOException {
		assertLoadsBack( "Dataset.csv" , Dataset::saveToCsvFile , Dataset::loadFromCsv );
	}

	@Test
	public void loadFromTextReadsSamplesAfterTheMetatag() throws IOException {
		Dataset shipped = new Dataset();
		// The path is relative to the working directory. The file must hold four samples, and the
		// second must be 0 1 → 1.
		shipped.loadFromText( "src/TestTextInput.txt" );
		assertEquals( 4 , shipped.getSize() );
		assertArrayEquals( new double[] { 0 , 1 } , shipped.getSamples().get( 1 ).getInputs() , 0 );
		assertArrayEquals( new double[] { 1 } , shipped.getSamples().get( 1 ).getOutputs() , 0 );

		File file = folder.newFile( "early.txt" );
		// "1 1 0" comes before the "#!" line, and the blank line and the lone "#" follow it. Only
		// "0 1 1" may become a sample.
		Files.writeString( file.toPath() , "1 1 0\n#! 2 1\n\n#\n0 1 1\n" );
		Dataset dataset = new Dataset();
		dataset.loadFromText( file.getPath() );
		assertEquals( 1 , dataset.getSize() );
		assertArrayEquals( new double[] { 0 , 1 } , dataset.getSamples().get( 0 ).getInputs() , 0 );
	}

	@Test
	public void getRandomInOrderStaysOnTheLast() {
		Dataset dataset = threeSamples();
		// With a second argument of 0, the calls return the samples in list order.
		dataset.randomInit( 0 , 0 );
		for ( Sample sample : dataset.getSamples() ) {
			assertSame( sample , dataset.getRandom() );
		}
		// A fourth call, past the end, keeps returning the last sample instead of wrapping around
		// or returning null.
		assertSame( dataset.getSamples().get( 2 ) , dataset.getRandom() );
	}

	@Test
	public void getRandomWithoutRepetitionReturnsEachSampleOnceThenNull() {
		Dataset dataset = threeSamples();
		dataset.randomInit( 0 , 2 );
		Set<Sample> returned = new HashSet<Sample>();
		for ( int i = 0 ; i < dataset.getSize() ; i++ ) {
			returned.add( dataset.getRandom() );
		}
		// Three calls produced all three samples, so none was repeated.
		assertEquals( new HashSet<Sample>( dataset.getSamples() ) , returned );
		// After every sample has been drawn once, getRandom returns null.
		assertNull( dataset.getRandom() );
	}
}
