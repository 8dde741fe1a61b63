/*
 * Shows a decoded BB Code transaction for the user to confirm. setParameters decodes the scanned
 * string: it splits out the HMAC, token, token-with-message and message in either the new or the
 * old format, checks the HMAC, decrypts the token and stores token and message in a BBCodeService.
 * onCreateView later reads that message from the same service and renders it in one of three ways,
 * showing dialogs on failure. Confirm passes the service to the confirmation fragment; cancel
 * reopens the camera. setBBCodeDialogFactory must be called before setParameters, because decode
 * shows dialogs through the factory.
 */
package br.com.bb.android.app.bbcode;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.bbcode.controller.BBCodeService;
import br.com.bb.android.bbcode.criptografia.Crypto;
import br.com.bb.android.bbcode.criptografia.NewCrypto;
import br.com.bb.android.bbcode.gerenciadorxml.xmlservices.DadosTelaService;
import br.com.bb.android.bbcode.utils.FormatterNewMessage;
import br.com.bb.android.bbcode.utils.LayoutTransacao;
import br.com.bb.android.bbcode.utils.LayoutTransacaoDAO;
import br.com.bb.android.utils.AndroidUtil;

import java.util.HashMap;
import java.util.Map;

public class BBCodeDecoderFragment extends SideFragment {

    public static final String TAG = "BBCodeDecoderFragment";

    /**
     * Shared by decode and onCreateView and created once by initBBCodeService. It is handed on in
     * the confirm listener so the confirmation screen sees the decoded token and message.
     */
    private BBCodeService mBBCodeService;
    private BBCodeControlerListener mBBCodeControlerListener;
    private BBCodeDialogFactory mBBCodeDialogFactory;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup,
                             final Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.bbcode_validate_transaction, null);
        // When setParameters already ran, this reuses the service that holds the decoded message
        // instead of creating a new one.
        initBBCodeService();
        // Exibe a mensagem de acordo com o layout solicitado caso campo não
        // esteja vazio
        TextView lblTransacao = (TextView) v.findViewById(R.id.labelTransacao);

        try {
            String mensagemDaTransacao = mBBCodeService.getMensagemDaTransacao();
            // The first character picks the rendering. A leading "|" goes to FormatterNewMessage,
            // text recognised by isNovaVersaoBBCode goes to DadosTelaService, and anything else is
            // parsed as layout code plus body. An empty or null message throws here and is handled
            // by the catch below.
            if(mensagemDaTransacao.subSequence(0, 1).equals("|")){ //Trata mensagens de outros sistemas
                //Encaminha a exibição da mensage de acordo com o sistema
                lblTransacao.setTypeface(Typeface.MONOSPACE);
                lblTransacao.setTextSize(12);
                lblTransacao.setMovementMethod(new ScrollingMovementMethod());

                FormatterNewMessage formatterObj = new FormatterNewMessage(mensagemDaTransacao, this.getActivity());

                lblTransacao.setText(formatterObj.getFormatedMessage());
                TextView lblTituloTransacao = (TextView) v.findViewById(R.id.tituloTransacao);
                lblTituloTransacao.setTextSize(12);
                lblTituloTransacao.setText(formatterObj.getTitleTransaction());
            }else if(DadosTelaService.isNovaVersaoBBCode(mensagemDaTransacao)){
                lblTransacao.setTypeface(Typeface.MONOSPACE);
                lblTransacao.setTextSize(12);
                lblTransacao.setMovementMethod(new ScrollingMovementMethod());

                lblTransacao.setText(DadosTelaService.getInstance().getMensagemFormata(mensagemDaTransacao, getActivity()));
                TextView lblTituloTransacao = (TextView) v.findViewById(R.id.tituloTransacao);
                lblTituloTransacao.setTextSize(12);
                lblTituloTransacao.setText(DadosTelaService.getInstance().getTituloTransacao());
            }else{
                lblTransacao.setText(trataMensagemSaida(mensagemDaTransacao));
            }

        } catch (final Exception e) {
            // The label is cleared. The error handler's answer for argument 3 then chooses between
            // the read-error dialog and the invalid-transaction dialog.
            lblTransacao.setText("");
            if(mBBCodeService.getTratadorExcecao().tratarTresErroSeguidos(3)){
                mBBCodeDialogFactory.getDialog(BBCodeDialogFactory.DialogMessages.ERROR_TO_READ.ordinal()).show();
            }else{
                mBBCodeDialogFactory.getDialog(BBCodeDialogFactory.DialogMessages.INVALID_TRANSACTION.ordinal()).show();
            }
        }
        // seta os textos e as ações dos botões
        Button bbButton1 = (Button) v.findViewById(R.id.bbbutton1);
        Button bbButton2 = (Button) v.findViewById(R.id.bbbutton2);
        // The button labels are literal strings, not resources.
        bbButton1.setText("Confirma");
        bbButton1.setOnClickListener(mOkListener);
        bbButton2.setText("Cancela");
        bbButton2.setOnClickListener(mCancelListener);

        AndroidUtil.closeKeyboard(getActivity());

        return v;

    }

    /**
     * The first three characters are the layout code, the character at index 3 is skipped, and
     * everything from index 4 on is the body. Example: "ABC|body" gives code "ABC" and body
     * "body". Messages shorter than four characters make substring throw, and the caller's catch
     * handles it.
     */
    private Spanned trataMensagemSaida(final String mensagemDaTransacao) throws Exception {
        LayoutTransacao tela = new LayoutTransacao(mensagemDaTransacao.substring(0, 3), mensagemDaTransacao.substring(4,
                mensagemDaTransacao.length()));
        LayoutTransacaoDAO dao = new LayoutTransacaoDAO();
        dao.carregaLayoutTransacao(this.getActivity(), tela);
        String mensagem = tela.montaTextoTransacao(getActivity());
        // montaTextoTransacao produces HTML, which is converted to a Spanned for the TextView.
        return Html.fromHtml(mensagem);
    }


    View.OnClickListener mOkListener = new View.OnClickListener() {
        @Override
        public void onClick(final View arg0) {
            // Without a listener, the confirm button does nothing.
            if(mBBCodeControlerListener != null){
                Map<String, Object> mapParameter = new HashMap<>();
                // The service object itself is passed, so the confirmation fragment works on the
                // same decoded state.
                mapParameter.put(BBCodeResultProcessor.PARAMETER_BBCODE_SERVICE, mBBCodeService);
                mBBCodeControlerListener.showFragment(new PendingActionBBCode(EnumFragmentToShow.CONFIRMATION,
                        mapParameter));
            }
        }
    };

    public void setBBControllerListener(BBCodeControlerListener bbCodeControlerListener){
        mBBCodeControlerListener = bbCodeControlerListener;
    }

    public void setBBCodeDialogFactory(BBCodeDialogFactory bbCodeDialogFactory) {
        mBBCodeDialogFactory = bbCodeDialogFactory;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores a flag under TAG in the saved state; this class never reads it back.
        outState.putBoolean(TAG, true);
    }

    View.OnClickListener mCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(final View arg0) {
           if(mBBCodeControlerListener != null){
               mBBCodeControlerListener.openCamera();
           }
        }
    };

    /**
     * Define valores para atributos que serão utilizados no fragmento
     * @param parameters
     */
    public void setParameters(Map<String, Object> parameters) {
        // Decoding runs only when PARAMETER_DECODED holds a String. A missing or non-String value
        // leaves the service unset until onCreateView. The parameters map itself must not be null.
        Object decodedObject = parameters.get(BBCodeResultProcessor.PARAMETER_DECODED);
        if(decodedObject instanceof String){
            initBBCodeService();
            decode((String) decodedObject);
        }
    }

    private void initBBCodeService() {
        // Created only once, with keys loaded from whatever activity is attached at that moment.
        if (mBBCodeService == null)
        {
            mBBCodeService  = new BBCodeService();
            mBBCodeService.carregaChaves(getActivity());
        }
    }

    /**
     * Metodo que Realizara a decodificacao da transacao, tendo como entrada o resultado da leitura do QR Code
     */
    private void decode(String decoded) {
        try {
            byte[] bHmac;
            byte[] bToken;
            byte[] bTokenComMensagemDaTransacao;
            byte[] bMensagemDaTransacao;
            // Both branches produce the same four byte arrays. In the new format, the HMAC and
            // token are Base64-decoded, while the token-with-message and the message are used
            // exactly as separated.
            if(NewCrypto.isNewVersion(decoded)) {
                byte[] base64Hmac = NewCrypto.separateHmac(decoded);
                byte[] base64Token = NewCrypto.separateToken(decoded);
                byte[] base64TokenMensagem = NewCrypto.separateTokenWithMessageTransaction(decoded);
                byte[] base64Mensagem = NewCrypto.separateMessage(decoded);


                bHmac = Base64.decode(base64Hmac, Base64.DEFAULT);
                bToken = Base64.decode(base64Token, Base64.DEFAULT);
                bTokenComMensagemDaTransacao = base64TokenMensagem;
                bMensagemDaTransacao = base64Mensagem;
            }else {
                bHmac = Crypto.separaHmac(decoded);
                bToken = Crypto.separaToken(decoded);
                bTokenComMensagemDaTransacao = Crypto.separaTokenComMensagemDaTransacao(decoded);
                bMensagemDaTransacao = Crypto.separaMensagemDaTransacao(decoded);
            }

            // The HMAC key is prepared before the comparison, which checks bHmac against the
            // token-with-message bytes.
            mBBCodeService.calculaHMACAESComK1XORK2();

            // Compara hashs HMAC
            if (mBBCodeService.comparaHMAC(bHmac, bTokenComMensagemDaTransacao)) {
                // gera o token decifrado se nao o ultimo resultado pode ser
                // invalido
                String bTokenDecifrado = Crypto.decifraToken(mBBCodeService.getChaveAES(), bToken);

                if (bTokenDecifrado != null) {
                    mBBCodeService.setTokenDecifrado(bTokenDecifrado);
                    // ISO-8859-1 maps each byte to exactly one char, so the message text keeps one
                    // character per byte.
                    mBBCodeService.setMensagemDaTransacao(new String(bMensagemDaTransacao, "ISO-8859-1"));
                } else {
                    //Hmac OK, mais não deu pra decifrar token.
                    mBBCodeDialogFactory.getDialog(BBCodeDialogFactory.DialogMessages.ERROR_INTEGRITY.ordinal()).show();
                    // Every failure path sets the token to null, so a token from an earlier decode
                    // does not survive into the confirmation screen.
                    mBBCodeService.setTokenDecifrado(null);
                }

            } else {
                //Problemas no Header HMAC
                mBBCodeService.setTokenDecifrado(null);
                // The error handler's answer for argument 1 chooses between the read-error and
                // decode-error dialogs. The catch below makes the same choice.
                if(mBBCodeService.getTratadorExcecao().tratarTresErroSeguidos(1)){
                    mBBCodeDialogFactory.getDialog(BBCodeDialogFactory.DialogMessages.ERROR_TO_READ.ordinal()).show();
                }else{
                    mBBCodeDialogFactory.getDialog(BBCodeDialogFactory.DialogMessages.ERROR_DECODE.ordinal()).show();
                }
            }
        } catch (Exception e) {
            // Any exception while splitting, Base64-decoding or comparing is handled the same way
            // as an HMAC mismatch.
            mBBCodeService.setTokenDecifrado(null);
            if(mBBCodeService.getTratadorExcecao().tratarTresErroSeguidos(1)){
                mBBCodeDialogFactory.getDialog(BBCodeDialogFactory.DialogMessages.ERROR_TO_READ.ordinal()).show();
            }else{
                mBBCodeDialogFactory.getDialog(BBCodeDialogFactory.DialogMessages.ERROR_DECODE.ordinal()).show();
            }
        }
    }

    @Override
    public void addTransactionalFragment(final TransactionalFragment<BaseLoginContainerActivity> fragmentContainerView) {
    }

    @Override
    public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
        // There is no landscape mode: the getter returns null and the setter ignores its argument.
        return null;
    }

    @Override
    public void setFragmentLandscapeScreenMode(final SideFragmentLandscapeScreenMode screenMode) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
