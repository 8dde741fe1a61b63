/*
 * Stores and reads screen-definition data in a local SQLite database named BBCode. The data covers
 * field types, masks, transaction fields, transaction titles, code-to-name maps for fields and for
 * transactions, and a key/value version table. Every public method is static and synchronized on
 * the class, gets a fresh DAO from newInstance that shares one lazily created DBHelper, works
 * inside try/finally, and closes the DAO before returning. Writers put all of one call's inserts
 * in one transaction, and readers return empty objects, empty lists or false instead of throwing.
 * The helper's onCreate creates no tables, so most tables must already exist in the database file,
 * such as one copied from the bundled asset by copiaBaseEmbarcada.
 */
package br.com.bb.android.bbcode.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.bbcode.gerenciadorxml.xml.Versao;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemFields;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemMascara;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemTipoCampo;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemTransacao;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemTransactions;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemVersao;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.Transacao;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.persistence.BaseDAO;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * DAO responsável pelas operações no angente de persistência local
 */
public class BBCodeDAO extends BaseDAO{

    /**
     * Log tag that BBLog receives from the methods here that log.
     */
    private static final String TAG = "BBCodeDAO";
    /**
     * Shared by every DAO instance and created on the first newInstance call; it is never
     * replaced, so every instance works against the same BBCode database.
     */
    private static DBHelper DB_HELPER;

    /**
     * Private, so instances come only from newInstance, which makes sure DB_HELPER exists before
     * the DAO can use it.
     */
    private BBCodeDAO(){}

    /**
     * Método com acesso de pacote para obter uma instância do BBCodeDAO
     *
     * @param context
     * @return BBCodeDAO - Uma instância do BBCodeDAO
     */
    protected static synchronized BBCodeDAO newInstance(Context context){
        // The application context is used so that the long-lived static helper does not keep alive
        // whichever Activity or Service made the first call.
        if(DB_HELPER==null){
            DB_HELPER = new DBHelper(context.getApplicationContext());
        }
        // A new DAO is built on each call, while getDBHelper always hands back the one shared
        // helper.
        BBCodeDAO dao = new BBCodeDAO();
        return dao;
    }

    @Override
    public SQLiteOpenHelper getDBHelper() {
        return DB_HELPER;
    }

    /**
     * Overwrites the BBCode database file with the bundled asset of the same name, at the path
     * DBHelper opens. An IOException is only logged, so a failed copy can leave a partial file or
     * no file at all.
     */
    public static void copiaBaseEmbarcada(Context context){
        String DB_NAME = "BBCode";
        String DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        // On a fresh install the databases directory may not exist yet, and FileOutputStream would
        // fail without it.
        context.getDatabasePath(DB_NAME).getParentFile().mkdirs();
        try{
            InputStream db = context.getAssets().open(DB_NAME);
            OutputStream os = new FileOutputStream(DB_PATH+DB_NAME);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns -1 at end of stream. For example, a
            // 2500-byte asset takes three writes of 1024, 1024 and 452 bytes.
            while((length = db.read(buffer)) > 0){
                os.write(buffer, 0, length);
            }
            os.flush();
            os.close();
            db.close();
        }catch(IOException e){
            BBLog.e(TAG, "", e);
        }
    }

    /**
     * Insere uma lista na tabela TIPO_CAMPO
     *
     * @param context
     * @param listaArquivoTipoCampos
     */
    public static synchronized void insereListaArquivoTipoCampo(Context context,List<ItemTipoCampo> listaArquivoTipoCampos){
        // Each ItemTipoCampo becomes one tipo_campo row. buildTransacao later finds these rows by
        // the same codigo stored in a campo row.
        BaseDAO baseDAO = newInstance(context);

        try {
            // Every insert of the list runs inside this one transaction. setTransactionSuccessful
            // comes after the loop, so one throwing insert skips it for the whole list.
            baseDAO.beginTransaction();

            ItemTipoCampo tipoCampo;
            for (Iterator<ItemTipoCampo> iterator = listaArquivoTipoCampos.iterator(); iterator.hasNext();) {
                tipoCampo = iterator.next();

                ContentValues itemContentValue = new ContentValues();
                itemContentValue.put("codigo", tipoCampo.getCodigo());
                itemContentValue.put("qntDigitos", tipoCampo.getQntDigitos());
                itemContentValue.put("formato", tipoCampo.getFormato());
                itemContentValue.put("legenda", tipoCampo.getLegenda());
                baseDAO.insert("tipo_campo", null, itemContentValue);
            }
            baseDAO.setTransactionSuccessful();
        }catch (Exception e) {
            // o commit não será realizado em caso de erro.
            BBLog.e(TAG, "Erro ao inserir tipo_campo", e);
        }finally{
            // Runs on both the success and the error path, and before close, so the transaction
            // opened above is always ended.
            baseDAO.endTransaction();
            baseDAO.close();
        }
    }


    /**
     * Same pattern for the mascara table, with one row per mask. buildTransacao finds each mask
     * again by its nome, which is the value campo rows hold. Here an exception is caught without
     * being logged.
     */
    public static synchronized void insereListaMascaras(Context context,List<ItemMascara> listaArquivoMascaras){
        BaseDAO baseDAO = newInstance(context);

        try {
            baseDAO.beginTransaction();

            ItemMascara mascara;
            for (Iterator<ItemMascara> iterator = listaArquivoMascaras.iterator(); iterator.hasNext();) {
                mascara = iterator.next();

                ContentValues itemContentValue = new ContentValues();
                itemContentValue.put("nome", mascara.getNome());
                itemContentValue.put("mascara", mascara.getMascara());
                baseDAO.insert("mascara", null, itemContentValue);
            }
            baseDAO.setTransactionSuccessful();
        }catch (Exception e) {
            // o commit não será realizado em caso de erro.
        }finally{
            baseDAO.endTransaction();
            baseDAO.close();
        }
    }
    /**
     * Insere uma lista na tabela 'campo'
     *
     * @param context
     * @param listaArquivoCampos
     */
    public static synchronized void insereListaCampos(Context context,List<ItemTransacao> listaArquivoCampos,String codigo){
        // Stores the fields of one transaction and tags each row with codigo in codigoTransacao,
        // so buildTransacao(codigo) can rebuild the list. The nested mask and field type are
        // stored only by their key (mask name, type code), so those rows must be saved with
        // insereListaMascaras and insereListaArquivoTipoCampo for the later lookups to find
        // anything.
        BaseDAO baseDAO = newInstance(context);

        try {
            baseDAO.beginTransaction();

            ItemTransacao itemTransacao;
            for (Iterator<ItemTransacao> iterator = listaArquivoCampos.iterator(); iterator.hasNext();) {
                itemTransacao = iterator.next();
                String nomeMascara = null;
                ItemMascara mascara;
                // A missing mask is stored as null, and buildTransacao treats a null mask column
                // as having no mask and skips the lookup.
                if((mascara = itemTransacao.getMascara()) != null ){
                    nomeMascara = mascara.getNome();
                }
                String temValor = null;
                // The guard keeps an absent value as a real null. String.valueOf on a null object
                // would store the text "null", while a set value becomes text such as "true".
                if (itemTransacao.temValor() != null) {
                    temValor = String.valueOf(itemTransacao.temValor());
                }

                String naoMostrarValorNulo = null;
                if (itemTransacao.naoMostrarValorNulo() != null) {
                    naoMostrarValorNulo = String.valueOf(itemTransacao.naoMostrarValorNulo());
                }

                String codigoTipoCampo = null;
                ItemTipoCampo tipoCampo = null;
                // Same handling for the field type: only its code is kept, or null when the item
                // has none.
                if((tipoCampo = itemTransacao.getTipoCampo()) != null){
                    codigoTipoCampo = tipoCampo.getCodigo();
                }

                ContentValues itemContentValue = new ContentValues();
                itemContentValue.put("nome", itemTransacao.getNome());
                itemContentValue.put("tipo", itemTransacao.getTipo());
                itemContentValue.put("label", itemTransacao.getLabel());
                itemContentValue.put("canal", itemTransacao.getCanal());
                itemContentValue.put("temValor", temValor);
                itemContentValue.put("tipoCampo", codigoTipoCampo);
                itemContentValue.put("mascara", nomeMascara);
                itemContentValue.put("naoMostrarValorNulo", naoMostrarValorNulo);
                itemContentValue.put("codigoTransacao", codigo);
                itemContentValue.put("quebraLinha", itemTransacao.getQuebraLinha());
                // buildTransacao reads these columns back by position (1 nome through 9
                // quebraLinha). That position comes from the campo table's column order, not from
                // the order of the puts here.
                baseDAO.insert("campo", null, itemContentValue);
            }
            baseDAO.setTransactionSuccessful();
        }catch (Exception e) {
            // o commit não será realizado em caso de erro.
            BBLog.e(TAG, "Erro ao inserir campo", e);
        }finally{
            baseDAO.endTransaction();
            baseDAO.close();
        }
    }

    /**
     * Writes code-to-name pairs into transacoes and skips entries whose name is null, empty or
     * only whitespace. For example, {"A1":"Saldo","A2":"  "} inserts only A1. The table comes from
     * createTableTransaction.
     */
    public static synchronized void insertMapTransactions(Context context, HashMap<String, String> mapTransactions){
        BaseDAO baseDAO = newInstance(context);

        try {
            baseDAO.beginTransaction();
            String value;
            for (String key : mapTransactions.keySet()) {
                value = mapTransactions.get(key);
                if (value != null && !value.trim().isEmpty()) {
                    ContentValues itemContentValue = new ContentValues();
                    itemContentValue.put("codigo", key);
                    itemContentValue.put("nome", value);
                    baseDAO.insert("transacoes", null, itemContentValue);
                }
            }
            baseDAO.setTransactionSuccessful();
        }catch (Exception e) {
            // o commit não será realizado em caso de erro.
        }finally{
            baseDAO.endTransaction();
            baseDAO.close();
        }
    }

    /**
     * Same as insertMapTransactions but for the campos table, which createTableField creates.
     */
    public static synchronized void insertMapFields(Context context, HashMap<String, String> mapField){
        BaseDAO baseDAO = newInstance(context);

        try {
            baseDAO.beginTransaction();
            String value;
            for (String key : mapField.keySet()) {
                value = mapField.get(key);
                if (value != null && !value.trim().isEmpty()) {
                    ContentValues itemContentValue = new ContentValues();
                    itemContentValue.put("codigo", key);
                    itemContentValue.put("nome", value);
                    baseDAO.insert("campos", null, itemContentValue);
                }
            }
            baseDAO.setTransactionSuccessful();
        }catch (Exception e) {
            // o commit não será realizado em caso de erro.
        }finally{
            baseDAO.endTransaction();
            baseDAO.close();
        }
    }

    /**
     * Insere uma lista na tabela Transacao
     *
     * @param context
     * @param listaArquivoTransacao
     */
    public static synchronized void insereListaArquivoTransacao(Context context,List<Transacao> listaArquivoTransacao){
        // One transacao row per Transacao, holding codigo and titulo. getTransacaoPorCodigo reads
        // these back at positions 0 and 1, while the transaction's fields go through
        // insereListaCampos.
        BaseDAO baseDAO = newInstance(context);

        try {
            baseDAO.beginTransaction();

            Transacao transacao;
            for (Iterator<Transacao> iterator = listaArquivoTransacao.iterator(); iterator.hasNext();) {
                transacao = iterator.next();

                ContentValues itemContentValue = new ContentValues();
                itemContentValue.put("codigo", transacao.getCodigo());
                itemContentValue.put("titulo", transacao.getTitulo());
                baseDAO.insert("transacao", null, itemContentValue);
            }
            baseDAO.setTransactionSuccessful();
        }catch (Exception e) {
            // o commit não será realizado em caso de erro.
        }finally{
            baseDAO.endTransaction();
            baseDAO.close();
        }
    }

    /**
     *
     * Insere um item na tabela versao
     *
     * @param contexto
     * @param versoes
     */
    public static synchronized void insereArquivoVersao(Context contexto, ItemVersao  versoes){
        // Writes ten rows to versao, one per key. getVersao maps them back onto an ItemVersao by
        // the chave text.
        BaseDAO baseDAO = newInstance(contexto);

        try {
            baseDAO.beginTransaction();

            // One ContentValues object serves all ten inserts. Each pair of puts replaces both
            // chave and valor before the next insert, so each insert carries only the current key
            // and value.
            ContentValues itemContentValue = new ContentValues();
            itemContentValue.put("chave", "codDadosTela");
            itemContentValue.put("valor", versoes.getCodDadosTelas());
            baseDAO.insert("versao", null, itemContentValue);

            itemContentValue.put("chave", "codMascara");
            itemContentValue.put("valor", versoes.getCodMascara());
            baseDAO.insert("versao", null, itemContentValue);

            itemContentValue.put("chave", "codTipoCampo");
            itemContentValue.put("valor", versoes.getCodTipoCampo());
            baseDAO.insert("versao", null, itemContentValue);

            itemContentValue.put("chave", "codCampos");
            // The four campos/transacoes entries fall back to "0" when the ItemVersao has no
            // value. The other six are stored as given, null included.
            itemContentValue.put("valor", versoes.getCodCampos() == null ? "0" : versoes.getCodCampos());
            baseDAO.insert("versao", null, itemContentValue);

            itemContentValue.put("chave", "codTransacoes");
            itemContentValue.put("valor", versoes.getCodTransactions() == null ? "0" : versoes.getCodTransactions());
            baseDAO.insert("versao", null, itemContentValue);

            itemContentValue.put("chave", "enderDadosTela");
            itemContentValue.put("valor", versoes.getEnderDadosTelas());
            baseDAO.insert("versao", null, itemContentValue);

            itemContentValue.put("chave", "enderMascara");
            itemContentValue.put("valor", versoes.getEnderMascara());
            baseDAO.insert("versao", null, itemContentValue);

            itemContentValue.put("chave", "enderTipoCampo");
            itemContentValue.put("valor", versoes.getEnderTipoCampo());
            baseDAO.insert("versao", null, itemContentValue);

            itemContentValue.put("chave", "enderCampos");
            itemContentValue.put("valor", versoes.getEnderCampos() == null ? "0" : versoes.getEnderCampos());
            baseDAO.insert("versao", null, itemContentValue);

            itemContentValue.put("chave", "enderTransacoes");
            itemContentValue.put("valor", versoes.getEnderTransactions() == null ? "0" :versoes.getEnderTransactions() );
            baseDAO.insert("versao", null, itemContentValue);

            baseDAO.setTransactionSuccessful();
        }catch(Exception e){
            // Logged at debug level without the exception. Because setTransactionSuccessful is
            // skipped, none of the ten rows are committed.
            BBLog.d(TAG, "Erro ao inserir versao");
        }finally{
            baseDAO.endTransaction();
            baseDAO.close();
        }
    }

    /**
     * Retorna uma transacao persistida com o codigo especificado.
     *
     * @param codigo
     * @param context
     * @return transacao persistida.
     */
    public static synchronized Transacao getTransacaoPorCodigo(String codigo,Context context){
        // Returned even when no row matches, so callers get an empty Transacao rather than null.
        // isCodigoValido is the check for existence.
        Transacao transacao = new Transacao();
        BaseDAO baseDAO = newInstance(context);
        try {

            Cursor cursor = baseDAO.rawQuery("SELECT * FROM transacao where codigo = ?", new String[]{codigo} );
            baseDAO.gerenciaCursor(cursor);

            if(cursor != null && cursor.moveToFirst()){
                transacao.setCodigo(cursor.getString(0));
                transacao.setTitulo(cursor.getString(1));

                // buildTransacao is synchronized on the same class, so this nested call re-enters
                // the lock it already holds instead of blocking.
                transacao.setCampos(buildTransacao(codigo, context));

            }
        }catch(Exception e){
            BBLog.d(TAG, "Erro ao carregar transacao");
        }finally{
            baseDAO.close();
        }
        return transacao;
    }

    public static synchronized ItemFields getFieldByCode(String codigo, Context context){
        // Stays empty (code and name unset) when the code is unknown or the query throws.
        ItemFields itemFields = new ItemFields();
        BaseDAO baseDAO = newInstance(context);

        try {

            Cursor cursor = baseDAO.rawQuery("SELECT * FROM campos where codigo = ?", new String[]{codigo} );
            baseDAO.gerenciaCursor(cursor);

            if(cursor != null && cursor.moveToFirst()){
                itemFields.setCode(cursor.getString(0));
                itemFields.setName(cursor.getString(1));

            }
        }catch(Exception e){
            BBLog.d(TAG, "Erro ao carregar campo");
        }finally{
            baseDAO.close();
        }
        return itemFields;
    }

    public static synchronized ItemTransactions getTransactionByCode(String codigo, Context context){
        // Stays empty when no transacoes row has this code or the query throws.
        ItemTransactions itemTransactions = new ItemTransactions();
        BaseDAO baseDAO = newInstance(context);
        try {
            Cursor cursor = baseDAO.rawQuery("SELECT * FROM transacoes where codigo = ?", new String[]{codigo} );
            baseDAO.gerenciaCursor(cursor);

            if(cursor != null && cursor.moveToFirst()){
                itemTransactions.setCode(cursor.getString(0));
                itemTransactions.setName(cursor.getString(1));

            }
        }catch(Exception e){
            BBLog.d(TAG, "Erro ao carregar campo");
        }finally {
            baseDAO.close();
        }
        return itemTransactions;
    }

    /**
     * Constrói a lista de campos vinculados a uma transação, com tipo de campo e máscara de cada um.
     *
     * @param codigoTransacao
     * @param context
     * @return a lista de campos da transação
     */
    public static synchronized List<ItemTransacao> buildTransacao(String codigoTransacao, Context context){
        // Reads every campo row of one transaction and attaches the matching field type and mask
        // to each, giving the list getTransacaoPorCodigo stores on the Transacao.
        BaseDAO baseDAO = newInstance(context);
        List<ItemTransacao> campos = new ArrayList<ItemTransacao>();

        try {
            // Each campo row can trigger two more queries, one on tipo_campo by code and one on
            // mascara by name. A transaction with n fields therefore costs up to 2n+1 queries.
            Cursor cursor = baseDAO.rawQuery("SELECT * FROM campo where codigoTransacao = ?", new String[]{codigoTransacao});
            baseDAO.gerenciaCursor(cursor);

            if(cursor != null && cursor.moveToFirst()){

                do {
                    ItemTransacao itemTransacao = new ItemTransacao();
                    // Column 0 is not read. Positions 1 to 9 follow the campo table's column
                    // order, so adding or reordering columns there shifts every one of these
                    // reads.
                    itemTransacao.setNome(cursor.getString(1));
                    itemTransacao.setTipo(cursor.getString(2));
                    itemTransacao.setLabel(cursor.getString(3));
                    itemTransacao.setCanal(cursor.getString(4));
                    itemTransacao.setTemValor(cursor.getString(5));
                    itemTransacao.setQuebraLinha(cursor.getString(9));
                    itemTransacao.setNaoMostrarValorNulo(cursor.getString(8));
                    itemTransacao.setPadding(null);

                    String codigoTipoCampo = cursor.getString(6);
                    // A null type code skips the lookup. A code with no matching tipo_campo row
                    // leaves tipoCampo unset instead of failing.
                    if(codigoTipoCampo != null){
                        Cursor cursorTipoCampo = baseDAO.rawQuery("SELECT * FROM tipo_campo where codigo = ?", new String[]{codigoTipoCampo});
                        baseDAO.gerenciaCursor(cursorTipoCampo);

                        if (cursorTipoCampo != null && cursorTipoCampo.moveToFirst()) {
                            ItemTipoCampo tipoCampo = new ItemTipoCampo();
                            cursorTipoCampo.moveToFirst();
                            // Positions in tipo_campo: 0 codigo, 1 qntDigitos, 2 formato, 3
                            // legenda.
                            tipoCampo.setCodigo(cursorTipoCampo.getString(0));
                            tipoCampo.setFormato(cursorTipoCampo.getString(2));
                            tipoCampo.setLegenda(cursorTipoCampo.getString(3));
                            tipoCampo.setQntDigitos(cursorTipoCampo.getString(1));
                            itemTransacao.setTipoCampo(tipoCampo);
                        }
                    }

                    String codigoMascara = cursor.getString(7);
                    if(codigoMascara != null){
                        // Masks are looked up by nome, the value insereListaCampos stored, and
                        // read as 0 nome and 1 mascara.
                        Cursor cursorMascara = baseDAO.rawQuery("SELECT * FROM mascara where nome = ?", new String[]{codigoMascara} );
                        baseDAO.gerenciaCursor(cursorMascara);

                        if(cursorMascara != null && cursorMascara.moveToFirst()){
                            ItemMascara mascara = new ItemMascara();
                            mascara.setNome(cursorMascara.getString(0));
                            mascara.setMascara(cursorMascara.getString(1));
                            itemTransacao.setMascara(mascara);
                        }
                    }
                    campos.add(itemTransacao);
                } while (cursor.moveToNext());
            }
            return campos;
        } catch (Exception e) {
            // On an exception the list built so far is returned. A failure while reading the third
            // row, for example, yields the first two fields.
            return campos;
        } finally {
            baseDAO.close();
        }
    }

    /**
     * Limpa o conteudo de uma tabela
     *
     * @param context
     * @param nomeTabela
     */
    public static synchronized void limpaTabela(Context context,String nomeTabela){
        BaseDAO baseDAO = newInstance(context);
        try {
            // The table name goes into the SQL text exactly as passed, because it cannot be bound
            // as a parameter. It must therefore be an exact table name; for example, "versao"
            // gives "DELETE FROM versao;". Errors are logged at debug level and not rethrown.
            StringBuffer buffer = new StringBuffer("DELETE FROM ");
            buffer.append(nomeTabela).append(";");
            baseDAO.execSQL(buffer.toString(), new String[]{});
        } catch (Exception e) {
            BBLog.d(TAG, "Erro ao carregar campos");
        } finally{
            baseDAO.close();
        }
    }

    /**
     * True only when a transacao row with this code exists. A missing row and a failed query both
     * give false.
     */
    public static synchronized boolean isCodigoValido(Context context,String codigo) {
        BaseDAO baseDAO = newInstance(context);
        boolean valido = false;
        try {

            Cursor cursor = baseDAO.rawQuery("SELECT * FROM transacao where codigo = ?", new String[]{codigo} );
            baseDAO.gerenciaCursor(cursor);
            if (cursor != null && cursor.moveToFirst()) {
                valido = true;
            }
        }catch(Exception e){
            BBLog.d(TAG, "erro ao verificar codigo");
        }finally{
            baseDAO.close();
        }
        return valido;
    }

    /**
     * Returns moveToFirst directly, so it is true only when a campos row exists. A null cursor or
     * an exception gives false.
     */
    public static synchronized boolean isCodeValidField(Context context,String codigo) {
        BaseDAO baseDAO = newInstance(context);
        try {

            Cursor cursor = baseDAO.rawQuery("SELECT * FROM campos where codigo = ?", new String[]{codigo});
            baseDAO.gerenciaCursor(cursor);

            if (cursor != null) {
                return cursor.moveToFirst();
            }
        }catch(Exception e){
            BBLog.d(TAG, "erro ao verificar codigo");
        }finally{
            baseDAO.close();
        }
        return false;
    }

    /**
     * Carrega a versao do xml de versoes atualmente persistida
     *
     * @param contexto
     * @return as versoes persistidas
     */
    public static synchronized Versao getVersao(Context contexto){
        BaseDAO baseDAO = newInstance(contexto);
        // Holds a single ItemVersao filled from the key/value rows of versao, the layout
        // insereArquivoVersao writes.
        Versao versoes = new Versao();
        ItemVersao versao = new ItemVersao();

        try{
            Cursor cursor = baseDAO.rawQuery("SELECT * FROM versao", null);
            baseDAO.gerenciaCursor(cursor);

            if(cursor != null) {
                // A fresh cursor sits before the first row, so moveToNext visits every row,
                // starting with the first.
                while (cursor.moveToNext()) {
                    String chave = cursor.getString(0);
                    String valor = cursor.getString(1);

                    // Unknown keys are ignored. If a key occurs twice, the row read later wins,
                    // and without ORDER BY SQLite gives no order to rely on.
                    if(chave.equals("codDadosTela")) versao.setCodDadosTelas(valor);
                    else if(chave.equals("codMascara")) versao.setCodMascara(valor);
                    else if(chave.equals("codTipoCampo")) versao.setCodTipoCampo(valor);
                    else if(chave.equals("codTransacoes")) versao.setCodTransactions(valor);
                    else if(chave.equals("codCampos")) versao.setCodCampos(valor);
                    else if(chave.equals("enderDadosTela")) versao.setEnderDadosTelas(valor);
                    else if(chave.equals("enderMascara")) versao.setEnderMascara(valor);
                    else if(chave.equals("enderTipoCampo")) versao.setEnderTipoCampo(valor);
                    else if(chave.equals("enderTransacoes")) versao.setEnderTransactions(valor);
                    else if(chave.equals("enderCampos")) versao.setEnderCampos(valor);
                }
                // Exactly one ItemVersao is added whenever the cursor is not null, even for an
                // empty table, in which case every field stays unset. A null chave throws from
                // equals, so the catch returns versoes without any ItemVersao.
                versoes.addVersao(versao);
            }
        }catch(Exception e){
            BBLog.e(TAG,"Erro ao consultar arquivo de versao - "+e.getMessage());
        }finally{
            baseDAO.close();
        }
        return versoes;
    }

    /**
     * Creates campos with codigo as primary key, and codigo and nome both NOT NULL, only if it is
     * absent, so repeated calls are harmless. Unlike the other methods, errors are rethrown to the
     * caller after the DAO is closed.
     */
    public static synchronized void createTableField(Context context) throws Exception {
        BaseDAO baseDAO = newInstance(context);
        try{
            baseDAO.execSQL("CREATE TABLE IF NOT EXISTS \"campos\" (\"codigo\" TEXT PRIMARY KEY  NOT NULL , \"nome\" TEXT NOT NULL )", new String[]{});
        } catch (Exception e) {
            throw e;
        } finally{
            baseDAO.close();
        }
    }

    /**
     * Same as createTableField for the transacoes table, which insertMapTransactions and
     * getTransactionByCode use.
     */
    public static synchronized void createTableTransaction(Context context) throws Exception {
        BaseDAO baseDAO = newInstance(context);
        try{
            baseDAO.execSQL("CREATE TABLE IF NOT EXISTS \"transacoes\" (\"codigo\" TEXT PRIMARY KEY  NOT NULL , \"nome\" TEXT NOT NULL )", new String[]{});
        } catch (Exception e) {
            throw e;
        } finally{
            baseDAO.close();
        }
    }

    /**
     * Opens the database named BBCode at version 1, the same file name that copiaBaseEmbarcada
     * writes into the databases directory.
     */
    private static class DBHelper extends SQLiteOpenHelper{


        DBHelper(Context contexto) {
            super(contexto, "BBCode", null, 1);
        }
        /**
         * Creates nothing, so a database that starts empty here has no tables until the asset copy
         * or the createTable methods supply them.
         */
        @Override
        public void onCreate(SQLiteDatabase database) {

        }

        /**
         * With the version fixed at 1 and this method empty, schema changes reach the device only
         * through the asset file or the CREATE TABLE IF NOT EXISTS calls.
         */
        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        }
    }
}
