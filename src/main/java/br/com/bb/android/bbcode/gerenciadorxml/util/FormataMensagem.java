/*
 * Formats one field value for display according to its ItemTransacao description, keeping the text
 * being built in the mensagem field, which each step rewrites in turn. formata cuts the value to
 * the field's digit count and applies the mask through MaskManager. It then pads and aligns the
 * value to the mask or digit width. Last, for field type C22 it swaps the result for a bank name
 * read from a raw properties resource. formataNovaVersao runs only the padding and alignment step,
 * and trataExibicacaoDaLinha appends a parsed number of line breaks.
 */
package br.com.bb.android.bbcode.gerenciadorxml.util;

import android.content.Context;

import br.com.bb.android.bbcode.R;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemFields;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemTipoCampo;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemTransacao;
import br.com.bb.android.bbcode.utils.AlinhamentoEnum;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Each call to formata(String, ItemTransacao) overwrites mensagem and campo, so an instance keeps
 * the last formatted value until the next call.
 */
public class FormataMensagem {
    private Context context;
    private ItemFields campoCampos;
    private ItemTransacao campo;
    private String mensagem = "";

    public FormataMensagem(String mensagem, ItemTransacao campo, Context context) {
        this.mensagem = mensagem;
        this.campo = campo;
        this.context = context;
    }

    public FormataMensagem(Context context) {
        this.context = context;
    }

    public String formata(String mensagem, ItemTransacao campo) {
        this.mensagem = mensagem;
        this.campo = campo;

        return formata();
    }

    /**
     * Returns the input unchanged when it is null or empty, or when campo or context is null; the
     * order matters because padding measures the already masked text and the bank lookup uses the
     * final padded string as its key.
     */
    public String formata() {
        if (!this.isNullOrEmpty(mensagem)) {
            if ((this.campo != null) && (context != null)) {

                trataFormatacao();

                trataAlinhamentoEPadding();

                trataNomeBanco();
            }
        }
        return mensagem;
    }

    /* Versao simplificada: aplica apenas alinhamento e padding */
    public String formataNovaVersao() {
        if (!this.isNullOrEmpty(mensagem)) {
            if ((this.campo != null) && (context != null)) {

                trataAlinhamentoEPadding();
            }
        }
        return mensagem;
    }

    private void trataFormatacao() {
        String formato = "";
        if (campo.getTipoCampo() != null) {
            formato = campo.getTipoCampo().getFormato();
            // qntDigitos must parse as an int or NumberFormatException is thrown; with qntDigitos
            // "4", a trimmed value "123456" is longer and gets cut.
            int qntDigitos = Integer.parseInt(campo.getTipoCampo().getQntDigitos());
            if (mensagem.trim().length() > qntDigitos) {
                truncaMensagem();
            }
        }
        if (campo.getMascara() != null) {
            mensagem = MaskManager.formataTexto(mensagem, campo.getMascara().getMascara(), formato);
        }
    }

    private void trataAlinhamentoEPadding() {
        int tamanho;
        // Width is the mask length when a mask exists, otherwise the digit count, so the else
        // branch needs a non-null tipoCampo.
        if ((campo.getMascara() != null)) {
            tamanho = campo.getMascara().getMascara().length();
        } else {
            tamanho = Integer.parseInt(campo.getTipoCampo().getQntDigitos());
        }

        int tamanhoMensagem = mensagem.trim().length();

        // Example: width 5 and value "12" give faltante 3, and with campo padding "0" the padding
        // is "000".
        if (tamanhoMensagem < tamanho) {
            int faltante = tamanho - tamanhoMensagem;
            String padding = trataPadding(faltante);
            // The missing count is passed on so the centre and right branches can build that many
            // spaces when the padding string is empty.
            trataAlinhamento(padding, tamanho - tamanhoMensagem);
        }
    }

    private void trataAlinhamento(String padding, int tamanho) {
        String alinha = campo.getAlinha();
        if (alinha != null) {
            // A null or unmatched alignment value leaves the message unpadded.
            if (alinha.equals(AlinhamentoEnum.esquerda.toString())) {
                mensagem += padding;
            } else if (alinha.equals(AlinhamentoEnum.centro.toString())) {
                trataAlinhamentoCentro(padding, tamanho);
            } else if (alinha.equals(AlinhamentoEnum.direita.toString())) {
                trataAlinhamentoADireita(padding, tamanho);
            }
        }
    }

    public void trataAlinhamentoCentro(String padding, int tamanho) {
        // An empty padding string falls back to tamanho spaces.
        if ((padding == null) || (padding.equals(""))) {
            padding = trataPadding(tamanho, " ");
        }
        boolean numeroImpar = false;
        if (padding.length() % 2 != 0) {
            numeroImpar = true;
        }

        // The left part is the first half of the padding rounded down; an odd length adds one more
        // character on the left, so padding "000" gives "00" + mensagem + "0" and "0000" gives
        // "00" + mensagem + "00".
        String paddingEsquerda = padding.substring(0, padding.length() / 2);
        if (numeroImpar) {
            mensagem = paddingEsquerda + paddingEsquerda.substring(0, 1) + mensagem + paddingEsquerda;
        } else {
            mensagem = paddingEsquerda + mensagem + paddingEsquerda;
        }
    }

    public void trataAlinhamentoADireita(String padding, int tamanho) {
        if ((padding == null) || (padding.equals(""))) {
            padding = trataPadding(tamanho, " ");
        }
        mensagem = padding + mensagem;
    }

    private String trataPadding(int tamanho) {
        String padding = campo.getPadding();
        return trataPadding(tamanho, padding);
    }

    /**
     * Appends padding tamanho times. Example: tamanho 3 with
     * "0" gives "000".
     */
    private String trataPadding(int tamanho, String padding) {
        String paddingTrabalho = "";
        for (int i = 0; i < tamanho; i++) {
            paddingTrabalho += padding;
        }
        return paddingTrabalho;
    }

    private void truncaMensagem() {
        int inicio = 0;
        int fim = 0;
        boolean trunca = false;
        ItemTipoCampo tipo = campo.getTipoCampo();

        if (tipo != null) {
            // inicio is the excess length measured on the trimmed value; with qntDigitos 4 and
            // "123456" it is 2, so format N keeps the tail "3456" and format A keeps the head
            // "1234"; any other format leaves the value as it is.
            inicio = this.mensagem.trim().length() - Integer.parseInt(campo.getTipoCampo().getQntDigitos());
            String formato = campo.getTipoCampo().getFormato();
            if (formato.equalsIgnoreCase("N")) {
                trunca = true;
                fim = this.mensagem.length();
            } else if (formato.equalsIgnoreCase("A")) {
                trunca = true;
                int lenght = this.mensagem.length();
                fim = lenght - inicio;
                inicio = 0;
            }
        } else trunca = true;

        if (trunca) {
            mensagem = mensagem.substring(inicio, fim);
        }
    }

    private void trataNomeBanco() {
        if (campo.getTipoCampo() != null) {
            // Only field type code C22, compared case-insensitively, triggers the bank name
            // lookup.
            if (campo.getTipoCampo().getCodigo().equalsIgnoreCase("C22")) {
                mensagem = buscaNomeBancoPorCodigo(mensagem, context);
            }
        }
    }

    private String buscaNomeBancoPorCodigo(String codigoBanco, Context context) {
        String retorno = null;
        // The "bancos" raw resource is looked up by name and parsed again on every call; a missing
        // key or a read failure yields the not-identified string.
        int resourceID = context.getResources().getIdentifier("bancos", "raw", context.getPackageName());

        InputStream is = context.getResources().openRawResource(resourceID);
        Properties props = new Properties();

        try {
            props.load(is);
            retorno = props.getProperty(codigoBanco);

            if (retorno == null) {
                retorno = context.getString(R.string.bbcode_banco_nao_identificado);
            }
        } catch (IOException e) {
            retorno = context.getString(R.string.bbcode_banco_nao_identificado);
        } finally {
            // Failures while closing the stream are ignored, so they never replace the result
            // already chosen.
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        return retorno;
    }

    private boolean isNullOrEmpty(String str) {
        return ((str == null) || (str.equals("")));
    }

    /**
     * quebraLinha is parsed as an int and that many newlines are appended, so "2" gives
     * mensagemExibir + "\n\n"; zero or a negative count appends nothing.
     */
    public String trataExibicacaoDaLinha(String mensagemExibir, String quebraLinha) {
        String quebra = trataQuebraDeLinha(quebraLinha);
        return mensagemExibir + quebra;
    }

    private String trataQuebraDeLinha(String quebraLinha) {
        int quantidadeDeQuebras = Integer.parseInt(quebraLinha);
        String trataQuebraDeLinha = "";
        for (int i = 0; i < quantidadeDeQuebras; i++) {
            trataQuebraDeLinha += "\n";

        }
        return trataQuebraDeLinha;
    }
}
