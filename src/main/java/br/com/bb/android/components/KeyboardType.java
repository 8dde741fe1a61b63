/*
 * Lists the keyboard kinds a component can request, each tied to the string that toString returns
 * and that the String overloads compare against.
 */
package br.com.bb.android.components;

public enum KeyboardType{
    TEXT("TEXTO"),
    NUMBER("NUMERICO"),
    PHONE("TELEFONE"),
    URL("URL");

    private String mType;

    KeyboardType(String tipo){
        mType = tipo;
    }

    public static boolean isNumber(KeyboardType kbdType){
        return NUMBER.equals(kbdType);
    }

    public static boolean isNumber(String kbdType){
        // Compares with the mapped name, so isNumber("NUMERICO") is true but isNumber("NUMBER") is
        // false.
        return NUMBER.toString().equals(kbdType);
    }

    public static boolean isText(String kbdType){
        return TEXT.toString().equals(kbdType);
    }

    public static boolean isText(KeyboardType kbdType){
        return TEXT.equals(kbdType);
    }

    public static boolean isPhone(String kbdType){
        return PHONE.toString().equals(kbdType);
    }

    public static boolean isPhone(KeyboardType kbdType){
        return PHONE.equals(kbdType);
    }

    public static boolean isUrl(String kbdType){
        return URL.toString().equals(kbdType);
    }

    public static boolean isUrl(KeyboardType kbdType){
        return URL.equals(kbdType);
    }

    /**
     * Unknown or null names fall back to TEXT; for example "TELEFONE" gives PHONE, while "PHONE"
     * gives TEXT.
     */
    public static KeyboardType retrieveKeyboardType(String kbdType){
        for(KeyboardType type: KeyboardType.values()){
            if(type.toString().equals(kbdType))
                return type;
        }
        return TEXT;
    }

    public String toString(){
        return mType;
    }


}
