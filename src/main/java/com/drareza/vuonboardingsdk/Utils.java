/*
 * Static helpers, mostly for turning a scanned document code's raw value into Document fields for
 * each country, plus bitmap sampling, dp and pixel conversion, intent extras and audio pausing.
 * analyzeCountry tries its configured patterns in order and passes the first match to
 * parseDocument; otherwise it uses parseGeneric. parseDocument dispatches by country, and
 * DESCONOCIDO loops back to analyzeCountry. Each parser fills in the given Document and returns
 * it, or returns null when it throws, in which case fields set before the failure remain.
 */
package com.drareza.vuonboardingsdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.util.Log;

import com.drareza.vuonboardingsdk.document.model.Document;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Entry order matters because the first entry whose pattern finds a match picks the country.
     * Countries.valueOf requires c[0] to equal an enum constant's name, otherwise it throws
     * IllegalArgumentException.
     */
    public static Document analyzeCountry(Document document, Context context) {
        String[][] config = {
                {Constants.Countries.ARGENTINA.toString(), ""},
                {Constants.Countries.ARGENTINA_ANTIGUO.toString(), ""},
                {Constants.Countries.CHILE.toString(), "^https:\\/\\/portal\\.sidiv\\.registrocivil\\.cl\\/docstatus\\?RUN=([\\d-]+)"},
                {Constants.Countries.CHILE.toString(), ""},
                {Constants.Countries.COLOMBIA.toString(), ""},
                {Constants.Countries.COLOMBIA.toString(), ""},
                {Constants.Countries.ECUADOR.toString(), ""},
                {Constants.Countries.EL_SALVADOR.toString(), ""},
                {Constants.Countries.PERU.toString(), ""}
        };

        String country;
        Pattern rawValueRegex;

        for (String[] c : config) {
            country = c[0];
            // Patterns are recompiled on every call.
            rawValueRegex = Pattern.compile(c[1]);

            Matcher match = rawValueRegex.matcher(document.getRawValue());

            if (match.find()) {
                return parseDocument(document, Constants.Countries.valueOf(country), context);
            }
        }

        return parseGeneric(document);
    }

    /**
     * Returns the largest power-of-two sample size that keeps the decoded image at least as large
     * as requested. Example: 4000x3000 with a request of 1000x750 gives halves of 2000x1500. The
     * value doubles to 2, then to 4 (750>=750 and 1000>=1000), then stops, returning 4, which
     * decodes to 1000x750.
     */
    public static int calculateSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the requested size keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            int halfHeight = height / 2;
            int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Scales by densityDpi/160, so at 480 dpi the factor is 3 and 10dp becomes 30px;
     * convertPixelsToDp divides by the same factor.
     */
    public static float convertDpToPixel(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return dp * density;
    }

    public static float convertPixelsToDp(float px, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return px / density;
    }

    /**
     * Decodes in two passes: first bounds only, to choose inSampleSize, then the real decode. The
     * stream must support mark and reset with a valid mark, because it is rewound between the
     * passes.
     */
    public static Bitmap decodeBitmapStream(InputStream inputStream, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);

        options.inSampleSize = calculateSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        try {
            inputStream.reset();
        } catch (IOException e) {
            // A failed rewind becomes an unchecked exception, so callers don't need to catch
            // IOException.
            throw new RuntimeException("Could not decode image resource");
        }

        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    /**
     * Treats an empty string the same as a missing extra and returns defaultValue for both.
     */
    public static String getParameterIntent(Intent intent, String name, String defaultValue) {
        String value = intent.getStringExtra(name);

        if (value == null || value.isEmpty()) {
            return defaultValue;
        }

        return value;
    }

    /**
     * Reads a fixed-width field of size chars starting at pos. Trailing NUL characters are trimmed
     * first, and NULs inside the field are dropped. Example: "AB\0C\0\0" with pos 0 and size 6
     * moves hpos back to 3 and yields "ABC". A field reaching past the end of data throws
     * StringIndexOutOfBoundsException.
     */
    public static String getStringBinData(int pos, int size, String data) {

        StringBuilder output = new StringBuilder();
        int hpos = pos + size - 1;

        while (hpos >= pos && data.charAt(hpos) == '\0')
            hpos--;

        while (pos <= hpos) {
            if (data.charAt(pos) != '\0')
                output.append(data.charAt(pos));
            pos++;
        }

        return output.toString();
    }

    private static Document parseArgentina(Document doc){
        Document returnedDoc = null;

        try {
            String[] p = doc.getRawValue().split(Pattern.quote("@"));
            doc.addData("nacionality", "ARGENTINA");

            // The field count selects the layout: 8 or 9 fields is the newer layout, and 15 or 17
            // is the older one. Any other count returns the document with only the nationality
            // entry added.
            if (p.length == 8 || p.length == 9) {
                doc.setType("Nuevo");
                doc.setLastNames(p[1]);
                doc.setNames(p[2]);
                doc.setGender(p[3]);
                doc.setNumber(p[4]);
                doc.setBirthdate(p[6]);
                doc.addData("issueDate", p[7]);
                doc.addData("tramite", p[0]);
                doc.setOrder(p[0]);
            } else if (p.length == 15 || p.length == 17) {
                doc.setType("Antiguo");
                doc.setLastNames(p[4]);
                doc.setNames(p[5]);
                doc.setGender(p[8]);
                // In the older layout, the number field is trimmed and the procedure number in
                // field 10 also serves as the order.
                doc.setNumber(p[1].trim());
                doc.setBirthdate(p[7]);
                doc.addData("issueDate", p[9]);
                doc.addData("expiryDate", p[12]);
                doc.addData("tramite", p[10]);
                doc.setOrder(p[10]);
            }
            returnedDoc = doc;

        } catch (Exception ignored) {}

        return returnedDoc;
    }

    private static Document parseChile(Document doc) {
        Document returnedDoc = null;

        try {
            String code = doc.getRawValue();

            // indexOf > 0 ignores a match at position 0. The number runs from just after "RUN=" to
            // the next "&"; if there is no "&", substring throws and the result is null.
            if (code.indexOf("RUN=") > 0) {
                int firstSeparatorIndex = code.indexOf("RUN=") + 4;
                doc.setNumber(code.substring(firstSeparatorIndex, code.indexOf("&", firstSeparatorIndex)));
                returnedDoc = doc;
            } else if (code.indexOf(" ") > 0) {
                doc.setNumber(code.substring(0, code.indexOf(" ")));
                returnedDoc = doc;
            }

        } catch (Exception ignored) {}

        return returnedDoc;
    }

    private static Document parseColombia(Document doc) {
        Document returnedDoc = null;

        try {
            // The value is round-tripped through ISO-8859-1, so characters outside Latin-1 turn
            // into replacement bytes. The string is then cut at the first marker found, keeping a
            // few characters past it.
            byte[] latin1Bytes = doc.getRawValue().getBytes(StandardCharsets.ISO_8859_1);
            String leftPart = new String(latin1Bytes, StandardCharsets.ISO_8859_1);

            Log.i("Utils1234", "***");


            if (leftPart.contains("")) {
                leftPart = leftPart.substring(0, leftPart.indexOf("") + 3);
            } else if (leftPart.contains("")) {
                leftPart = leftPart.substring(0, leftPart.indexOf("") + 3);
            } else if (leftPart.contains("")) {
                leftPart = leftPart.substring(0, leftPart.indexOf("") + 2);
            } else if (leftPart.contains("")) {
                leftPart = leftPart.substring(0, leftPart.indexOf("") + 2);
            } else if (leftPart.contains("")) {
                leftPart = leftPart.substring(0, leftPart.indexOf("") + 2);
            } else if (leftPart.contains("")) {
                leftPart = leftPart.substring(0, leftPart.indexOf("") + 2);
            } else if (leftPart.contains("")) {
                leftPart = leftPart.substring(0, leftPart.indexOf("") + 2);
            } else {
                leftPart = leftPart.substring(0, leftPart.indexOf("") + 2);
            }

            Pattern backRegex = Pattern.compile("");
            Matcher match = backRegex.matcher(leftPart);

            // Fields are read by group number: 2 is the number, 3 and 4 the last names, 5 and
            // optional 6 the names, 10, 9 and 8 the birthdate parts in that order, 7 the gender
            // and 11 the blood type. No match returns null.
            if (match.find()) {
                doc.setNumber(match.group(2));
                doc.setLastNames(String.format("", match.group(3).trim(), match.group(4).trim()).trim());
                doc.setNames(String.format("", match.group(5), (match.group(6) == null ? "" : match.group(6))).trim());
                doc.setBirthdate(String.format("", match.group(10), match.group(9), match.group(8)));
                doc.setGender(match.group(7));
                doc.addData("bloodType", match.group(11));
                returnedDoc = doc;
            }
        } catch (Exception ignored) {}

        return returnedDoc;
    }

    public static Document parseDocument(Document doc, Constants.Countries country, Context context) {
        Document returnedDoc;

        switch (country) {
            case PANAMA:
                returnedDoc = parsePanama(doc, context);
                break;
            case PERU:
                returnedDoc = parsePeru(doc);
                break;
            case CHILE:
                returnedDoc = parseChile(doc);
                break;
            case COLOMBIA:
                returnedDoc = parseColombia(doc);
                break;
            case ARGENTINA:
            case ARGENTINA_ANTIGUO:
                returnedDoc = parseArgentina(doc);
                break;
            case REPUBLICA_DOMINICANA:
                returnedDoc = parseRepublicaDominicana(doc);
                break;
            case EL_SALVADOR:
                returnedDoc = parseElSalvador(doc);
                break;
            // DESCONOCIDO sends the document back through pattern detection, which either
            // dispatches to a matched country or falls back to generic parsing.
            case DESCONOCIDO:
                returnedDoc = analyzeCountry(doc, context);
                break;
            // Countries without a dedicated parser just store the raw value as the number.
            default:
                returnedDoc = parseGeneric(doc);
        }

        return returnedDoc;
    }

    private static Document parseElSalvador(Document doc) {
        Document returnedDoc = null;

        try {
            String[] p = doc.getRawValue().split("");

            // Fields are filled only when there are at least ten parts. The document is returned
            // in either case, unchanged when there are fewer parts.
            if (p.length >= 10) {
                doc.setNumber(p[0]);
                doc.setLastNames(p[1]);
                doc.setNames(p[2]);
                doc.setGender(p[8]);
                doc.setBirthdate(p[9]);
            }
            returnedDoc = doc;

        } catch (Exception ignored) {}

        return returnedDoc;
    }

    private static Document parseGeneric(Document doc) {
        Document returnedDoc = null;

        try {
            // Uses the whole raw value as the document number.
            doc.setNumber(doc.getRawValue());
            returnedDoc = doc;
        } catch (Exception ignored) {}

        return returnedDoc;
    }

    private static Document parsePanama(Document doc, Context context) {
        Document returnedDoc = null;

        try {
            // Pattern.quote is needed because "|" alone is regex alternation. Fewer than seven
            // fields throws, which makes the result null.
            String[] p = doc.getRawValue().split(Pattern.quote("|"));
            doc.setLastNames(p[2]);
            doc.setNames(p[1]);
            // Every Panama document gets the male gender string, whatever the code holds.
            doc.setGender(context.getString(R.string.male));
            doc.setNumber(p[0].trim());
            doc.setBirthdate(p[6]);
            returnedDoc = doc;
        } catch (Exception ignored) {}

        return returnedDoc;
    }

    private static Document parsePeru(Document doc) {
        Document returnedDoc = null;

        try {
            String code = doc.getRawValue();
            // Fixed offsets: the number is chars 2–9, the two last names are 10–49 and 50–89, and
            // the names are 90–124. Shorter input throws and returns null.
            doc.setNumber(getStringBinData(2, 8, code));

            String lastName1 = getStringBinData(10, 40, code).trim();
            String lastName2 = getStringBinData(50, 40, code).trim();
            doc.setNames(getStringBinData(90, 35, code).trim());
            doc.setLastNames(String.format("", lastName1, lastName2));

            // The last 24 characters start with a yyyyMMdd date; a tail starting "20301231"
            // becomes the expiry "31/12/2030".
            String date = code.substring(code.length() - 24);
            String day = date.substring(6, 8);
            String month = date.substring(4, 6);
            String year = date.substring(0, 4);
            doc.addData("expiryDate", day + "/" + month + "/" + year);

            returnedDoc = doc;
        } catch (Exception ignored) {}

        return returnedDoc;
    }

    private static Document parseRepublicaDominicana(Document doc) {
        Document returnedDoc = null;

        try {
            // Drops the first and last characters, so "X123Y" becomes "123". Values shorter than
            // two characters throw, which returns null.
            doc.setNumber(doc.getRawValue().substring(1, doc.getRawValue().length() - 1));
            returnedDoc = doc;
        } catch (Exception ignored) {}

        return returnedDoc;

    }

    /**
     * Pauses rather than stops, so the playback position is kept. A null or idle player is left
     * alone.
     */
    public static void stopAudio(MediaPlayer mp) {
        if (mp != null && mp.isPlaying()) {
            mp.pause();
        }
    }
}
