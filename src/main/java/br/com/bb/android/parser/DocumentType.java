package br.com.bb.android.parser;

/***

 Enum que define o padrão de documentos.

 */
public enum DocumentType {

  /**
   * DocumentTypeDeserializer matches constant names, so renaming a constant changes the JSON it
   * accepts.
   */
  PADRAO,
  CHEQUE,
  RENAVAM,
  FOTO;
}
