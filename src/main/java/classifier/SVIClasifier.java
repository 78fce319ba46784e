/*
 * Demo entry point that runs a save/load round trip through XML and then a text-file load. It
 * builds two samples with two inputs and two outputs each, saves them to an XML file, and reloads
 * them into a fresh Dataset, which it prints. It draws four random samples and then loads and
 * prints a whitespace-separated text file.
 */
package classifier;

public class SVIClasifier {
	public static void main(String[] args) {
		Dataset dataset = new Dataset();
        double[] inputsTest = { 5.2, 1.25 };
        double[] outputTest = { 3.654, 4.785 };
        double[] inputsTest1 = { 555.2, 111.25 };
        double[] outputTest1 = { 333.654, 444.785 };
        Sample sample1 = new Sample(inputsTest, outputTest);
        Sample sample2 = new Sample(inputsTest1, outputTest1);
        dataset.addSample(sample1);
        dataset.addSample(sample2);
        dataset.save("src/Dataset.xml");
        Dataset dataset1 = new Dataset();
        dataset1.load("src/Dataset.xml");
        dataset1.print(System.out);
        // Seed 0 with access mode 1 makes each draw pick random.nextInt(2), so the four discarded
        // draws may repeat a sample; the same seed gives the same sequence on every run.
        dataset1.randomInit(0, 1);
        dataset1.getRandom();
        dataset1.getRandom();
        dataset1.getRandom();
        dataset1.getRandom();

        System.out.println();
        Dataset dataset2 = new Dataset();
        dataset2.loadFromText("src/TestTextInput.txt");
        dataset2.print(System.out);

	}
}
