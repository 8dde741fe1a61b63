/*
 * Keeps the app's local reference data (masks, field types, screen data, the pipe-separated
 * transactions and fields tables, and a version record) in step with a server copy, and seeds it
 * from bundled raw resources on first use. One shared instance holds the Context, the parsed
 * server version and the stored version. gerenciaVersionamento compares per-section codes between
 * the two versions and reloads only the sections that changed. persisteXmlsPadrao loads the
 * bundled data and then calls versiona, which runs that comparison in the background when a
 * connection exists. versiona, persisteXmlsPadrao and updateDatebase set the context first; the
 * other public methods expect it to be set already.
 */
package br.com.bb.android.bbcode.gerenciadorxml.versionamento;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Xml;

import br.com.bb.android.bbcode.R;
import br.com.bb.android.bbcode.dao.BBCodeDAO;
import br.com.bb.android.bbcode.gerenciadorxml.util.XMLConector;
import br.com.bb.android.bbcode.gerenciadorxml.xml.DadosTela;
import br.com.bb.android.bbcode.gerenciadorxml.xml.Mascara;
import br.com.bb.android.bbcode.gerenciadorxml.xml.TipoCampo;
import br.com.bb.android.bbcode.gerenciadorxml.xml.Versao;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.Transacao;
import br.com.bb.android.bbcode.gerenciadorxml.xmlparser.XMLParser;
import br.com.bb.android.bbcode.gerenciadorxml.xmlparser.XMLParserFactory;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.ConnectivityUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Scanner;

import org.xml.sax.SAXException;

public class Versionador {
	private static final String TAG = "Versionador";
	
	/**
	 * Created on the first getInstance call and reused afterwards, so the fields below carry over
	 * between calls.
	 */
	private static Versionador instance = null;
	/**
	 * Version read from the database at the start of gerenciaVersionamento.
	 */
	private Versao versaoAtual;
	/**
	 * Version parsed from the server's versao.xml; null when the download or parse failed.
	 */
	private Versao novaVersao;
	private Context context;
	/**
	 * Raw text of the last downloaded versao.xml, kept so persisteArquivoVersaoXML can write it
	 * without downloading again.
	 */
	private String strNovaVersao;

	private Versionador(){}
	
	public static Versionador getInstance(){
		if (instance == null)
			instance = new Versionador();
		
		return instance;

	}
	
	public String getArquivoXMLDoServidor(String enderXml){
		// Callers in this class compare the result with "" to detect a download that brought no
		// content.
		return XMLConector.getInstance().download(enderXml,context);
	}
	
	public Versao getVersaoXmlDoServidor(){
		Versao versao = null;
		// Any exception is logged and null is returned. isVersaoValida rejects null, so every
		// section check returns false and nothing is reloaded.
		try{
			this.strNovaVersao = getArquivoXMLDoServidor("imagens/versao.xml");
			
			XMLParser parser = XMLParserFactory.getInstance().getParser("versao");
			
			Xml.parse(this.strNovaVersao, parser);
			versao = (Versao) parser.getXMLObject();
		} catch (Exception e) {
			BBLog.e(TAG,"versao.xml",e);
		}
		return versao;
	}
	
	public String obtemArquivoXml(String nomeArquivo){
		String result = null;
		
		// Returns null when the file is absent, otherwise its text with each line ended by a
		// newline.
		File arquivo = new File(getDiretorioBBCode(), nomeArquivo);
		FileInputStream fis;
		try {
			if(arquivo.exists()){
				fis = new FileInputStream(arquivo);
				// getConteudoDoXML closes the scanner, which also closes this stream.
				result = this.getConteudoDoXML(fis);
			}
		} catch (FileNotFoundException e) {
			BBLog.e(TAG, "Arquivo nao encontrado"+nomeArquivo,e);	
		}
		return result;
	}
	
	public void persisteArquivoVersaoXML(){
		// Writes the text saved by the last getVersaoXmlDoServidor call, so that call must come
		// first.
		this.persisteArquivo(this.strNovaVersao, "versao.xml");
	}
	
	
	public File getDiretorioBBCode(){
		// getDir creates this private directory if it does not exist yet.
		return context.getDir("bbcode", Context.MODE_PRIVATE);
	}
	
	
	public void persisteArquivoXML(String endArquivo,String nomeArquivo){
		String strArquivo = this.getArquivoXMLDoServidor(endArquivo);
		
		persisteArquivo(strArquivo, nomeArquivo);
	}
	
	
	private InputStream getArquivoPadrao(String nomeArquivo){
		// Raw resource names are lowercase, so "tipoCampo" is looked up as "tipocampo". An unknown
		// name gives id 0, which openRawResource rejects with an exception.
		String nome=nomeArquivo.toLowerCase();
		int id = context.getResources().getIdentifier(nome, "raw", context.getPackageName());
		return context.getResources().openRawResource(id);
	}
	
	private void persisteArquivo(String conteudo,String nomeArquivo) {
		File arquivoXML = new File(getDiretorioBBCode(), nomeArquivo);
		FileOutputStream fos;
		try {
			if (!arquivoXML.exists()){
				arquivoXML.createNewFile();
			}
			// Opening the stream this way replaces any earlier content instead of appending. The
			// writer uses the platform default charset.
			fos = new FileOutputStream(arquivoXML);
			OutputStreamWriter osw = new OutputStreamWriter(fos);
			osw.write(conteudo);
			osw.flush();
			osw.close();
		} catch (FileNotFoundException e) {
			BBLog.e(TAG, "Arquivo nao encontrado "+nomeArquivo, e);
		} catch (IOException e) {
			BBLog.e(TAG, "Problema na abertura do arquivo "+nomeArquivo,e);
		}

	}
	
	/**
	 * Builds the text one line at a time and adds "\n" after every line. A file without a final
	 * newline therefore still ends with one, and "\r\n" endings become "\n". An empty stream
	 * yields "".
	 */
	public String getConteudoDoXML(InputStream fis){
		String res= "";
		Scanner  scanner = new Scanner(fis);
		while(scanner.hasNextLine()){
			res += scanner.nextLine()+"\n";
		}
		scanner.close();
		return res;
	}
	
	
	public void versiona(Context ctx){
		this.setContext(ctx);
		// Offline, nothing happens. Online, the server check runs off the UI thread.
		if (ConnectivityUtil.isConnected(ctx)) {
			AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
				@Override
				protected void onPreExecute() {
				}
				@Override
				protected Void doInBackground(Void... params) {
					try {
						// Uses the context field, which setContext has just set to ctx.
						gerenciaVersionamento(context);
					} catch (SAXException e) {
						BBLog.e(TAG, "Erro ao carregar o XML de ConfiguraÃ§Ãµes", e);
					}
					return null;
				}
				@Override
				protected void onPostExecute(Void result) {}
			};
			task.execute(null,null);
		}
	}
	
	/**
	 * ctx must be an Activity, because the background step casts it to Activity to reach its
	 * preferences.
	 */
	public void persisteXmlsPadrao(Context ctx){
		setContext(ctx);
		ProgressDialog pd = new ProgressDialog(ctx);
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>(){
			@Override
			protected void onPreExecute() {
				try{
					// Runs on the UI thread before the background work. A failure to show the
					// dialog is printed, and loading continues without it.
					pd.setTitle(context.getString(R.string.bbcode_aguarde));
					pd.setMessage(context.getString(R.string.bbcode_processando));
					pd.setCancelable(false);
					pd.show();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			@Override
			protected Void doInBackground(Void... arg0) {
				// The embedded database is copied first, so the inserts below go into it.
				BBCodeDAO.copiaBaseEmbarcada(context);
				try {
					realizaParserXmlsPadrao(ctx);
				} catch (SAXException e) {
					BBLog.e("Versionador", "", e);
				}
				
				pd.dismiss();
				// The flags are stored as the strings "false" and "true" in preferences private to
				// this Activity.
				SharedPreferences.Editor editor = ((Activity)ctx).getPreferences(Context.MODE_PRIVATE).edit();
				editor.putString("primeiroUso", String.valueOf(false));
				editor.putString("databaseUpdated", String.valueOf(true));
				editor.commit();

				// The server check starts only after the bundled data and version record are
				// stored, so it has a stored version to compare against.
				Versionador.getInstance().versiona(ctx);
				return null;
			}};
		task.execute(null,null);
	}
	
	/**
	 * Loads masks, field types, screen data (transactions and then their fields), the text tables
	 * and finally the version. Nothing is cleared first. A SAXException stops the remaining steps,
	 * so no version record is inserted.
	 */
	private void realizaParserXmlsPadrao(Context ctx) throws SAXException{
		//Mascara
		String dadosMascara = getConteudoDoXML(getArquivoPadrao("mascara"));
		XMLParser parserMascara = XMLParserFactory.getInstance().getParser("mascara");
		Xml.parse(dadosMascara, parserMascara);
		Mascara mascara = (Mascara) parserMascara.getXMLObject(); 
		BBCodeDAO.insereListaMascaras(ctx, mascara.getMascaras());
		//TipoCampo
		String dadosTipoCampo = getConteudoDoXML(getArquivoPadrao("tipoCampo"));
		XMLParser parserTipoCampo = XMLParserFactory.getInstance().getParser("tipoCampo");
		Xml.parse(dadosTipoCampo, parserTipoCampo);
		TipoCampo tipoCampo = (TipoCampo) parserTipoCampo.getXMLObject(); 
		BBCodeDAO.insereListaArquivoTipoCampo(context, tipoCampo.getCampos());
		//DadosTelas
		String strDadosTela = getConteudoDoXML(getArquivoPadrao("dadosTela"));
		XMLParser parserDadosTela = XMLParserFactory.getInstance().getParser("dadosTela");
		Xml.parse(strDadosTela, parserDadosTela);
		DadosTela dadosTelas = (DadosTela) parserDadosTela.getXMLObject(); 
		BBCodeDAO.insereListaArquivoTransacao(ctx, dadosTelas.getTransacoes());
		
		//Insert transactions and fields
		for (Transacao transacao : dadosTelas.getTransacoes()) {
			// Each transaction's fields are stored under that transaction's code.
			BBCodeDAO.insereListaCampos(ctx, transacao.getCampos(), transacao.getCodigo());
		}
		//insert content new file
		insertNewFiles();
		
		//Versao
		String dadosVersao = getConteudoDoXML(getArquivoPadrao("versao"));
		XMLParser parserVersao = XMLParserFactory.getInstance().getParser("versao");
		Xml.parse(dadosVersao, parserVersao);
		Versao versao = (Versao) parserVersao.getXMLObject(); 
		BBCodeDAO.insereArquivoVersao(ctx, versao.getItem());
		
	}
	
	/*
	 * Loads the bundled fields and transactions files into the database
	 */
	private void insertNewFiles() {
		// Both resources are plain "key|value" lines rather than XML, but they are read the same
		// way.
		String dados = getConteudoDoXML(getArquivoPadrao("campos"));
		insertFieldsFileBB(dados);	
		dados = getConteudoDoXML(getArquivoPadrao("transacoes"));
		insertTransactionsFileBB(dados);	
	}

	/**
	 * Each line is split on "|". "A1|Nome" stores A1→"Nome", "B2" stores B2→"", and "C|x|y" stores
	 * C→"x". With a duplicate key, the later line wins. split drops the trailing empty string left
	 * by the final "\n", so no blank entry is added. Empty input skips the database call.
	 */
	public void insertFieldsFileBB(String dados) {
		
		HashMap<String, String> values = new HashMap<String, String>();
		if(!dados.equals("")) {
			String[] itens32 = dados.split("\\n");
				
			for (int i = 0; i< itens32.length; i++) {
				String item32 = itens32[i];
					
				String [] aux = item32.split("\\|");
				if (aux.length == 1 ) 
					values.put(aux[0], "");
				else 
					values.put(aux[0], aux[1]);
			}
			
			BBCodeDAO.insertMapFields(context, values);
		}
	}	
		
	/**
	 * Same line format and parsing as insertFieldsFileBB, but the map is stored with
	 * insertMapTransactions.
	 */
	public void insertTransactionsFileBB(String dados) {				
		HashMap<String, String> values = new HashMap<String, String>();
		if(!dados.equals("")) {
			String[] itens32 = dados.split("\\n");
				
			for (int i = 0; i< itens32.length; i++) {
				String item32 = itens32[i];
					
				String [] aux = item32.split("\\|");
				if (aux.length == 1)
					values.put(aux[0], "");
				else 
					values.put(aux[0], aux[1]);
			}
			
			BBCodeDAO.insertMapTransactions(context, values);
		}
	}

	
	
	
	/**
	 * For each section whose code changed, the file is downloaded. Non-empty content clears the
	 * table and inserts the new data. Empty content marks the run incomplete. A SAXException from
	 * Xml.parse propagates: earlier sections stay updated, and the old version remains for the
	 * next run to retry.
	 */
	public void gerenciaVersionamento(Context ctx) throws SAXException{
		
		this.novaVersao = getVersaoXmlDoServidor(); 
		this.versaoAtual = BBCodeDAO.getVersao(ctx);
		boolean completo = true;
		
		if(this.isNovaVersaoMascara()){
			String enderMascara = this.novaVersao.getItem().getEnderMascara();
			String conteudoMascara = this.getArquivoXMLDoServidor(enderMascara);
			if(!conteudoMascara.equals("")){
				XMLParser parserMascara = XMLParserFactory.getInstance().getParser("mascara");
				Xml.parse(conteudoMascara, parserMascara);
				Mascara mascara = (Mascara) parserMascara.getXMLObject(); 
				
				BBCodeDAO.limpaTabela(ctx, "mascara");
				BBCodeDAO.insereListaMascaras(ctx, mascara.getMascaras());
			} else {
				completo = false;
			}
		}
			
			
		if(this.isNovaVersaoTipoCampo()){
			String enderTipoCampo  = this.novaVersao.getItem().getEnderTipoCampo();
			String conteudoTipoCampo  = this.getArquivoXMLDoServidor(enderTipoCampo);
			if(!conteudoTipoCampo.equals("")){
				XMLParser parserTipoCampo = XMLParserFactory.getInstance().getParser("tipoCampo");
				Xml.parse(conteudoTipoCampo, parserTipoCampo);
				TipoCampo tipoCampo = (TipoCampo) parserTipoCampo.getXMLObject(); 
				
				BBCodeDAO.limpaTabela(ctx, "tipo_campo");
				BBCodeDAO.insereListaArquivoTipoCampo(ctx, tipoCampo.getCampos());
			} else {
				completo = false;
			}
			
		}
			
		if(this.isNovaVersaoDadosTela()){
			String enderDadosTela  = this.novaVersao.getItem().getEnderDadosTelas();
			String conteudoDadosTela  = this.getArquivoXMLDoServidor(enderDadosTela);
			
			if(!conteudoDadosTela.equals("")){
				XMLParser parserDadosTela = XMLParserFactory.getInstance().getParser("dadosTela");
				Xml.parse(conteudoDadosTela, parserDadosTela);
				DadosTela dadosTelas = (DadosTela) parserDadosTela.getXMLObject(); 
				
				// Both tables are cleared because the fields are inserted per transaction.
				BBCodeDAO.limpaTabela(ctx, "transacao");
				BBCodeDAO.limpaTabela(ctx, "campo");
				BBCodeDAO.insereListaArquivoTransacao(ctx, dadosTelas.getTransacoes());
				for (Transacao transacao : dadosTelas.getTransacoes()) {
					BBCodeDAO.insereListaCampos(ctx, transacao.getCampos(), transacao.getCodigo());
				}
			} else {
				completo = false;
			}
		}
		
		if(this.isNewVersionTransactions()){
			/*
			 * code new transactions
			 */
			String conteudo32 = "";
			String diskArq = this.novaVersao.getItem().getEnderTransactions();
			conteudo32 = this.getArquivoXMLDoServidor(diskArq);
			//new version: delete all the contents of the table and persist the downloaded data
			if(!conteudo32.equals("")){
				// This downloaded file uses the "key|value" line format, not XML.
				BBCodeDAO.limpaTabela(ctx, "transacoes");
				this.insertTransactionsFileBB(conteudo32);
			} else {
				completo = false;
			}
		}
		
		if(this.isNewVersionFields()){
			/*
			 * code new Fields
			 */
			String conteudo32 = "";
			String diskArq = this.novaVersao.getItem().getEnderCampos();
			conteudo32 = this.getArquivoXMLDoServidor(diskArq);
			//new version: delete all the contents of the table and persist the downloaded data
			if(!conteudo32.equals("")){
				BBCodeDAO.limpaTabela(ctx, "campos");
				this.insertFieldsFileBB(conteudo32);
			} else {
				completo = false;
			}
		}
		
		// Example: the mask download comes back empty, so completo is false and the old version is
		// kept. The next run sees the mask code differ again and retries it.
		if(completo && this.isVersaoValida(this.novaVersao)){
			BBCodeDAO.limpaTabela(ctx,"versao");
			BBCodeDAO.insereArquivoVersao(ctx, this.novaVersao.getItem());
		}
		
	}
	
		
	/**
	 * Writes the three section files and versao.xml into the private directory only. The database
	 * is not changed.
	 */
	public void persisteTodosOsArquivos(){
		this.novaVersao = getVersaoXmlDoServidor();
		
		if (isVersaoValida(novaVersao)){
			persisteArquivoXML(novaVersao.getItem().getEnderMascara(), "mascara.xml");
			persisteArquivoXML(novaVersao.getItem().getEnderTipoCampo(), "tipoCampo.xml");
			persisteArquivoXML(novaVersao.getItem().getEnderDadosTelas(), "dadosTela.xml");
			this.persisteArquivoVersaoXML();
		}			
	}
	
	public boolean existeArquivo(String nomeArquivo){
		File arquivo = new File(getDiretorioBBCode(), nomeArquivo);
		return arquivo.exists();
	}
	
	public boolean isVersaoValida(Versao versao){
		// Valid means both the parsed object and its item exist.
		return (versao != null && versao.getItem()!=null);
	}
	
	/**
	 * True only when both versions are valid, both codes are non-null and they differ ignoring
	 * case. "A1" against "a1" counts as no change.
	 */
	public boolean isNovaVersaoMascara(){
		if (	isVersaoValida(this.versaoAtual) &&
				isVersaoValida(this.novaVersao)){
				
				String codigoDaMascaraAPP = this.versaoAtual.getItem().getCodMascara();
				String codigoDaMascaraNova = this.novaVersao.getItem().getCodMascara();
						
				if(codigoDaMascaraAPP != null && codigoDaMascaraNova != null){
					if (! codigoDaMascaraAPP.equalsIgnoreCase(codigoDaMascaraNova)){
						return true;
					}
				}
		}
		return false;
	}
	
	public boolean isNovaVersaoTipoCampo(){
		if (isVersaoValida(this.versaoAtual) &&
			isVersaoValida(this.novaVersao)){
			String codigoTipoCampoAPP = this.versaoAtual.getItem().getCodTipoCampo();
			String codigoTipoCampoNova = this.novaVersao.getItem().getCodTipoCampo();
			if(codigoTipoCampoAPP != null && codigoTipoCampoNova != null){
				if (! codigoTipoCampoAPP.equalsIgnoreCase(codigoTipoCampoNova)){
					return true;
				}
			}			
		}
		return false;
	}
	
	public boolean isNovaVersaoDadosTela(){
		if (isVersaoValida(this.novaVersao)){
			// A missing stored version, item or code is treated as "0". A server code "5" then
			// triggers a reload, while a server code "0" does not.
			String codigoDadosTelasAPP = "0";
			if(this.versaoAtual != null && this.versaoAtual.getItem()!=null && this.versaoAtual.getItem().getCodDadosTelas()!=null){
				codigoDadosTelasAPP = this.versaoAtual.getItem().getCodDadosTelas();
			}
			String codigoDadosTelasNova = this.novaVersao.getItem().getCodDadosTelas();
			if(codigoDadosTelasAPP != null && codigoDadosTelasNova != null){
				if (! codigoDadosTelasAPP.equalsIgnoreCase(codigoDadosTelasNova)){
					return true;
				}
			}			
		}
		return false;
	}
	
	/**
	 * Unlike the mask and field-type checks, a stored null code paired with a non-null server code
	 * counts as new. This way a stored version without this code still gets the table loaded.
	 */
	public boolean isNewVersionTransactions(){
		if (isVersaoValida(this.versaoAtual) &&
			isVersaoValida(this.novaVersao)){
			String code32App = this.versaoAtual.getItem().getCodTransactions();
			String code32New = this.novaVersao.getItem().getCodTransactions();
			if(code32App == null && code32New != null) return true;
			if(code32App != null && code32New != null && !code32App.equalsIgnoreCase(code32New))
				return true;
		}
		return false;
	}
	
	/**
	 * Same rules as isNewVersionTransactions, applied to the fields code.
	 */
	public boolean isNewVersionFields(){
		if (isVersaoValida(this.versaoAtual) &&
			isVersaoValida(this.novaVersao)){
			//keys to serve as reference to see if they have been added or deleted fields
			String code46App = this.versaoAtual.getItem().getCodCampos();
			String code46New = this.novaVersao.getItem().getCodCampos();
			if(code46App == null && code46New != null) return true;
			if(code46App != null && code46New != null && !code46App.equalsIgnoreCase(code46New))
				return true;
		}	
		return false;

	}
	
	
	public void setContext(Context ctx){
		this.context = ctx;
	}

	
	/**
	 * Creates the fields and transactions tables and fills them from the bundled text files, then
	 * sets databaseUpdated. The version record is left alone.
	 */
	public void updateDatebase(Activity act) throws Exception{
		setContext(act);

		BBCodeDAO.createTableField(act);
		BBCodeDAO.createTableTransaction(act);
		
		insertNewFiles();
		
		SharedPreferences.Editor editor = act.getPreferences(Context.MODE_PRIVATE).edit();
		editor.putString("databaseUpdated", String.valueOf(true));
		editor.commit();
	}
	
}
