/*
 * Replaces the native side of android.graphics.pdf.PdfDocument for tests that register it with
 * @Config. Creating a document hands out a new id, and each started page records its width and
 * height under that id and gets a throwaway bitmap canvas. Writing builds a minimal PDF from those
 * sizes alone, so the pages come out blank whatever was drawn. The expected order is create, start
 * pages, write, close, because closing drops the document's pages.
 */
package br.com.bb.android.app.nativo.PagoDeServicios;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device's PDF engine (Skia's PDF back end, which Robolectric does not have):
 * keeps each document's page sizes and writes them as a plain PDF of blank pages.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /**
     * Page sizes by document id, each stored as {width, height}. The map is static, so every
     * PdfDocument in the test JVM shares it.
     */
    private static final Map<Long, List<int[]>> PAGES = new HashMap<>();
    /**
     * Keeps every page's Canvas referenced while PdfDocument uses its native handle; any close
     * clears the whole list.
     */
    private static final List<Canvas> CANVASES = new ArrayList<>();
    private static long lastId;

    @Implementation
    protected synchronized long nativeCreateDocument() {
        // The pre-increment gives the first document id 1, and ids are never reused within a run.
        PAGES.put(++lastId, new ArrayList<>());
        return lastId;
    }

    @Implementation
    protected static synchronized long nativeStartPage(long doc, int width, int height, int left, int top, int right, int bottom) {
        // The document must have been created and not yet closed; otherwise get returns null here.
        PAGES.get(doc).add(new int[]{width, height});
        // the page's canvas draws on a bitmap that nothing reads
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        CANVASES.add(canvas);
        // Returns the Canvas's native wrapper handle, read by reflection, for PdfDocument to build
        // the page's canvas on.
        return ReflectionHelpers.callInstanceMethod(canvas, "getNativeCanvasWrapper");
    }

    @Implementation
    protected void nativeFinishPage(long doc) {
    }

    @Implementation
    protected void nativeClose(long doc) {
        PAGES.remove(doc);
        CANVASES.clear();
    }

    @Implementation
    protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws Exception {
        List<int[]> pages = PAGES.get(doc);
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // Object 1 is the catalog, object 2 the page tree, and pages start at 3. Two pages give
        // the kids "3 0 R 4 0 R ".
        for (int i = 0; i < pages.size(); i++) {
            kids.append(i + 3).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int[] p : pages) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + p[0] + " " + p[1] + "] >>");
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < objects.size(); i++) {
            // Each object's byte offset is taken before the object is written, so the 9-byte
            // header puts object 1 at offset 9. US-ASCII keeps characters equal to bytes.
            offsets.add(pdf.size());
            pdf.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.US_ASCII));
        }
        int xref = pdf.size();
        // Entry 0 is the free head of the xref table and /Size counts it. Three objects therefore
        // give 4, and startxref points at the xref table's own offset.
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            tail.append(String.format("%010d 00000 n \n", offset));
        }
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        pdf.write(tail.toString().getBytes(StandardCharsets.US_ASCII));
        out.write(pdf.toByteArray());
    }
}
