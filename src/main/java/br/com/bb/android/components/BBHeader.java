package br.com.bb.android.components;

/**
 Interface usada para componentes visuais que possam ser cabeçalho.
 */
public interface BBHeader {

    /**
     Identifica se o componente é marcado como cabeçalho.

     @return boolean - indica se é um cabeçalho
     */
    boolean isHeader();

    /**
     Configura no componente se este é marcado como cabeçalho.

     @param header {@code true} indica que o componente é um cabeçalho.
     */
    void setHeader(boolean header);

}
