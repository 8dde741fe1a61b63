package br.com.bb.android.persistence;

/**
 * toStringArray() must list every column name. When it is implemented by an enum, it gives one
 * entry per constant.
 */
public interface Columns {
    /**
     * Modify this string array MUST INCLUDE *ALL* fields. You can use:
     * <p>
     * <pre>
     * <code>
     * private final static String[] COLUMNS;
     *
     * static {
     *     Class&lt;Columns&gt; modelClass = (Class)Columns.class;
     *     Columns[] values = modelClass.getEnumConstants();
     *
     *     COLUMNS = new String[values.length];
     *     int i = 0;
     *     for (Columns value : values) {
     *         COLUMNS[i++] = value.toString();
     *     }
     * }
     *
     * public String[] toStringArray() {
     *     return COLUMNS;
     * }
     * </code>
     * </pre>
     * 
     * Where Columns is an enum.
     */
    String[] toStringArray();

}
