/*
 * Holds two words and their two example sentences as plain mutable strings. The getters and
 * setters read and write them with no checks, so any of them may be null. AlbumsAdapter shows
 * word1 and word2 from it.
 */
package calnetec.language.TestWords.Sentence;

public class RowItem {
    private String word1,word2,sentence1,sentence2;

    public RowItem(String word1, String word2, String sentence1, String sentence2)
    {
        this.word1 = word1;
        this.word2 = word2;
        this.sentence1 = sentence1;
        this.sentence2 = sentence2;
    }

    public String getword1() {
        return word1;
    }

    public void setword1(String word1) {
        this.word1 = word1;
    }
    public String getword2() {
        return word2;
    }

    public void setword2(String word2) {
        this.word2 = word2;
    }

    public String getsentence1() {
        return sentence1;
    }

    public void setsentence1(String sentence1) {
        this.sentence1 = sentence1;
    }

    public String getsentence2() {
        return sentence2;
    }

    public void setsentence2(String sentence2) {
        this.sentence2 = sentence2;
    }

}
