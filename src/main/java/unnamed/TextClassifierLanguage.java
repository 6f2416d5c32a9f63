/*
 * Lists text classifier language models, each with a lowercase name, an expected file size and a
 * SHA-1 string for checking a downloaded model file. A static map built once from all constants
 * lets callers find a constant by its name. getDownloadUrl builds the model address from a fixed
 * base path and a file name looked up per language in ModelFileNames.
 */
package unnamed;

import java.util.Locale;

public enum TextClassifierLanguage {
    ARABIC("arabic", 707744, "a35786fd3b83b85a8754211a20a73835c75a4808"),
    GERMAN("german", 719616, "ce79e63e7a85f8ba6a8f649cad02800614db1f65"),
    ENGLISH("english", 603008, "c81e2f6cb0f2f9f1d413d3107121d9bf5c8ca510"),
    SPANISH("spanish", 719600, "b84edcd07a8f96a7d22a270954afb4174a673f91"),
    FRENCH("french", 719632, "d320b88fcc6caa1200f9206b1f9025b4240b2454"),
    ITALIAN("italian", 719648, "1e86608b6572b72987a78e5f87ef1bec6267bfa3"),
    JAPANESE("japanese", 567616, "9df121fc4517bc3413bda8276cbcc45d4d16c440"),
    KOREAN("korean", 614400, "2eb0189202959ada4bc656d4488893910f6091fc"),
    DUTCH("dutch", 715584, "797e53b98bf53f217db5f2ea748fa5e2e91d8a27"),
    POLISH("polish", 715584, "aee299ad650bb4cc77c4dccea003026a3e904c24"),
    PORTUGUESE("portuguese", 715584, "745ffa7c1085b29cc966a7b62eaa34505c5df24f"),
    RUSSIAN("russian", 715744, "a43ec22a6d13b28462df127f1ca9114a96b80423"),
    THAI("thai", 648960, "5967a422b60471ff84dc68befd7a2395d92ad0b5"),
    TURKISH("turkish", 715584, "0c69b84805ec3512a5fe965384b190071b1b6cc5"),
    CHINESE("chinese", 649248, "e72c6028374c02780408bf8fe7efdd4fde80b62b");

    public static final FrozenMap LOOKUP;
    public final String languageName;
    public final String languageTag;
    public final int fileSize;
    public final String sha1;

    static {
        CodecHandlerB builder = new CodecHandlerB(4);
        for (TextClassifierLanguage textClassifierLanguage : values()) {
            // Keys are the languageName values, which differ across all fifteen constants, so no
            // entry overwrites another.
            builder.put(textClassifierLanguage.languageName, textClassifierLanguage);
        }
        LOOKUP = builder.build(true);
    }

    TextClassifierLanguage(String languageName, int fileSize, String sha1) {
        this.languageName = languageName;
        // languageTag holds the same string as languageName.
        this.languageTag = languageName;
        this.fileSize = fileSize;
        this.sha1 = sha1;
    }

    public final String getDownloadUrl() {
        Locale locale = Locale.US;
        String languageName = this.languageName;
        String fileName = (String) ModelFileNames.BY_LANGUAGE.get(languageName);
        // The looked-up file name is checked for null before it is joined into the address.
        Preconditions3.checkNotNull(fileName);
        // The result is the base path, then the mapped file name, then the '.fb' extension.
        return "https://www.gstatic.com/android/text_classifier/r/v804/" + fileName + ".fb";
    }
}
