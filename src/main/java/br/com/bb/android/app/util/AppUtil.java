package br.com.bb.android.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.accountmanager.pj.ClientAccountPJ;
import br.com.bb.android.accountmanager.pj.persistence.SqliteClientAccountPJRepository;
import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.R;
import br.com.bb.android.app.util.formatter.ActiveInstanceFormatter;
import br.com.bb.android.app.util.formatter.LatestErrorFormatter;
import br.com.bb.android.app.util.mime.MimeType;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.latesterror.LatestError;
import br.com.bb.android.latesterror.persistence.LatestErrorDAO;
import br.com.bb.android.parser.layout.ProfileType;
import br.com.bb.android.serverlogger.ActiveInstance;
import br.com.bb.android.serverlogger.ServerLoggerDAO;
import br.com.bb.segmentation.client.EAccountSegment;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.io.File;
import java.util.List;

/**
 * Static helpers for account lookup, account-scoped preference names, the PDF plugin check,
 * diagnostic messages and storage locations.
 */
public class AppUtil {

    /** Prefixo nome arquivo preferencias por conta. */
     public static final String PREFIXO_PREFENCIAS = "$$.bb." + "ntf" + "__";

     /** Sufixo nome arquivo preferencias */
     public static final String SUFIXO_PREFENCIAS = "__shrprf";

    /**
     * Obtém o segmento da pessoa física logada.
     * @param context
     * @return O segmento da pessoa física logada.
     */
    public static EAccountSegment getEAccountSegment(final Context context) {
        // Only the first logged account counts. With no account, or a null segment, the result is
        // PESSOA_FISICA.
        List<ClientAccount> clientAccountList =  AppUtil.getClientAccountList(context);

        EAccountSegment eAccountSegment = null;
        if (clientAccountList != null && !clientAccountList.isEmpty()) {
            ClientAccount clientAccount = clientAccountList.get(0);
            eAccountSegment = clientAccount.getClientSegment();
        }

        if (eAccountSegment == null) {
            eAccountSegment = EAccountSegment.PESSOA_FISICA;
        }

        return eAccountSegment;
    }

    /**
     * Obtém o prefixo do arquivo de preferencias do usuario de acordo com a conta logada no momento
     * @param context
     * @return String do nome do prefixo do arquivo de preferencias
     */
    public static String getPrefixoPreferenciasPorConta(final Context context){
        List<ClientAccount> clientAccountList = AppUtil.getClientAccountList(context);

        // With no logged account the name is just PREFIXO_PREFENCIAS, so that case shares one
        // file. Example: branch "1234" and account "56789" give PREFIXO_PREFENCIAS +
        // "123456789__".
        String prefixoPreferenciasAtual = "";
        if (clientAccountList != null && !clientAccountList.isEmpty()) {
            ClientAccount plastic = clientAccountList.get(0);
            prefixoPreferenciasAtual += plastic.getClientBranch() + plastic.getAccountNumber() + "__";
        }

        return AppUtil.PREFIXO_PREFENCIAS + prefixoPreferenciasAtual;
    }

    /**
     * Obtém a lista de contas logadas registradas no sistema.
     * @param context
     * @return
     */
    public static List<ClientAccount> getClientAccountList(final Context context) {

        List<ClientAccount> clientAccountList = null;
        try {
            SqliteClientAccountRepository clientAccountRepository = SqliteClientAccountRepository
                    .getSharedInstance(context);
            clientAccountList = clientAccountRepository.listAllLogonAccounts();
        } catch (CouldNotListAllException e) {
            // A listing failure is rethrown unchecked, so callers such as the preference-name
            // builders do not declare it.
            throw new RuntimeException("Aconteceu uma exce\u00c3\u00a7\u00c3\u00a3o ao tentar listar as contas.", e);
        }

        return clientAccountList;
    }

    /**
     * Obtém lista de clientAccountPJ registrados no sistema
     * @param context
     * @return
     */
    public static List<ClientAccountPJ> getClientAccountPJList(final Context context) {

        List<ClientAccountPJ> clientAccountList = null;
        try {
            SqliteClientAccountPJRepository clientAccountRepository = SqliteClientAccountPJRepository
                    .getSharedInstance(context);
            clientAccountList = clientAccountRepository.listAllLogonAccounts();
        } catch (CouldNotListAllException e) {
            // Same unchecked rethrow as getClientAccountList, here for the PJ repository.
            throw new RuntimeException("Aconteceu uma exce\u00c3\u00a7\u00c3\u00a3o ao tentar listar as contas.", e);
        }

        return clientAccountList;
    }

    /**
     * True when at least one installed service answers the intent built from the configured PDF
     * parameters.
     */
    public static boolean isBBPdfPluginInstalled(final Context context) {

        AppParamsConfig appParamConfig = AppParamsConfig.getInstance();

        Intent intent = new Intent(appParamConfig.getParam(AppParam.PARAM_SERVICO_PDF.getName()));
        intent.setAction(appParamConfig.getParam(AppParam.PARAM_ACTION_PDF.getName()));

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolvePackages = packageManager.queryIntentServices(intent,
                PackageManager.GET_SERVICES);

        // The PDF plugin service exists
        return (resolvePackages.size() > 0);
    }

    /**
     * Checks if there is at least one account registed in user's phone.
     *
     * @param context Context needed to perform disk access.
     * @return True if there is at least one account.
     */
    public static boolean hasSomeAccount(final Context context) {
        // Unlike getClientAccountList, a listing failure here returns false instead of throwing.
        try {
            return br.com.bb.android.accountmanager.SqliteClientAccountRepository.
                    getSharedInstance(context).listAllLogonAccounts().size() > 0;
        } catch (CouldNotListAllException e) {
            return false;
        }
    }

    /**
     *  Resolve o profile type
     * @param segmentedClientAccount ClientAccount
     * @return ProfileType para carregar o layout
     */
    public static ProfileType getProfileType(final SegmentedClientAccount segmentedClientAccount) {
        // Any segment other than ESTILO or PRIVATE maps to DEFAULT. A null segment throws
        // NullPointerException.
        ProfileType profileType = ProfileType.DEFAULT;
        if (segmentedClientAccount.getEAccountSegment().equals(EAccountSegment.ESTILO)) {
            profileType = ProfileType.ESTILO;
        } else if (segmentedClientAccount.getEAccountSegment().equals(EAccountSegment.PRIVATE)) {
            profileType = ProfileType.PRIVATE;
            }
        return profileType;
    }

    /**
     * Builds the message for {@link ActiveInstanceFormatter}
     *
     * @param context Application context
     * @param postFix Separator used in the formatted message
     * @return Returns the correctly formatted string
     */
    public static String buildLatestActiveInstance(Context context, String postFix) {

        ServerLoggerDAO latestLoginDAO = new ServerLoggerDAO(context);

        ActiveInstance activeInstance = latestLoginDAO.getLatestActiveInstance();

        // Falls back to the localized "no latest login" text when nothing has been recorded.
        return activeInstance == null ? context.getText(
                R.string.app_no_latest_login).toString() : new ActiveInstanceFormatter()
                .getFormattedMessage(context, activeInstance, postFix);

    }

    /**
     * Builds the message for {@link LatestErrorFormatter}
     *
     * @param context Application context
     * @param postFix Separator used in the formatted message
     * @return Returns the correctly formatted string
     */
    public static String buildLatestError(Context context, String postFix, LatestError latestError) {

        // A null latestError yields the localized "no latest error" text.
        return latestError == null ? context.getText(R.string.app_no_latest_error).toString() :
                new LatestErrorFormatter().getFormattedMessage(context, postFix, latestError);

    }

    public static LatestError getLatestError(Context context) {

        LatestErrorDAO latestErrorDAO = new LatestErrorDAO(context);

        return latestErrorDAO.getLatestError();
    }

    public static Uri getTemporaryDirectoryUri(final Context context, final MimeType mimeType) {
        // Only PNG and JPG use the images collection. Every other type, including null, uses the
        // files collection.
        if (mimeType == MimeType.PNG || mimeType == MimeType.JPG) {
            return MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            return MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        }
    }

    public static Uri getReceiptDirectoryUri(final Context context, final MimeType mimeType) {
        if (mimeType == MimeType.PNG || mimeType == MimeType.JPG) {
            return MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            return MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        }
    }

    public static File getTemporaryDirectory(final Context context, final MimeType mimeType) {
        // Pictures for PNG/JPG, Downloads otherwise. getExternalFilesDir returns null when
        // external storage is unavailable.
        if (mimeType == MimeType.PNG || mimeType == MimeType.JPG) {
            return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
    }

    public static File getReceiptDirectory(final Context context, final MimeType mimeType) {
        // Same mapping as getTemporaryDirectory.
        if (mimeType == MimeType.PNG || mimeType == MimeType.JPG) {
            return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
    }
}
