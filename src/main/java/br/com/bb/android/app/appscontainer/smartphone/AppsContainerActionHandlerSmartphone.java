/*
 * Maps a tap on an apps-container tile to the screen or protocol handler for that app on
 * smartphones. handleAction branches on the tile's AppIdentifier and delegates to private helpers,
 * many of which end in handleActivity. handleActivity builds an Intent, attaches the explicitly
 * selected account segment and an optional bundle, and starts it with a bottom-up slide animation.
 * The Saque Móvel, PVE, Depósito, Ourocard-e and NFC flows first list the stored logon accounts.
 * When there are none, they show a dialog whose confirm button opens login carrying a
 * PendingOperation. The host activity is held only through a WeakReference that update() replaces,
 * while callers set mSelectedClient and mMoreAppsItems through their setters.
 */
package br.com.bb.android.app.appscontainer.smartphone;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.actioncallback.ServiceActionCallback;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.AppIdentifier;
import br.com.bb.android.app.appscontainer.AppsContainerActionHandler;
import br.com.bb.android.app.appscontainer.AppsContainerPage;
import br.com.bb.android.app.appscontainer.MoreAppsActivity;
import br.com.bb.android.app.bbcode.BBCodeActivity;
import br.com.bb.android.app.boleto.SegundaViaBoletoActivity;
import br.com.bb.android.app.cambio.CambioSmartphoneActivity;
import br.com.bb.android.app.consulta.deposito.ConsultaDepositoSmartphoneActivity;
import br.com.bb.android.app.deposito.cheque.DepositoActionPendingOperation;
import br.com.bb.android.app.deposito.cheque.DepositoSmartphoneActivity;
import br.com.bb.android.app.login.LoginContainerActivitySmartphone;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.nfc.NfcAccountSelectionActivity;
import br.com.bb.android.app.nfc.NfcMessageDialogController;
import br.com.bb.android.app.nfc.NfcNewAccountActionPendingOperation;
import br.com.bb.android.app.nfc.TipoTransacaoNfc;
import br.com.bb.android.app.ourocard_e.OurocardEActionPendingOperation;
import br.com.bb.android.app.ourocard_e.OurocardESelectionActivity;
import br.com.bb.android.app.ourocard_e.OurocardESmartphoneActivity;
import br.com.bb.android.app.pve.PVEActionPendingOperation;
import br.com.bb.android.app.pve.PVESmartphoneActivity;
import br.com.bb.android.app.sac.SACActivitySmartphone;
import br.com.bb.android.app.saquemovel.SaqueMovelActionPendingOperation;
import br.com.bb.android.app.saquemovel.SaqueMovelSmartphoneActivity;
import br.com.bb.android.app.telas.AboutActivity;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.app.webview.PortalBBActivity;
import br.com.bb.android.app.webview.ServiceNetworkActivity;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.utils.BBDialog;
import br.com.bb.android.utils.BBUtils;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Classe responsável por fazer o mapeamento das ações
 * de toque nos aplicativos (sejam eles nativos ou não)
 * na tela de container de aplicativos em smartphones.
 *
 */
public class AppsContainerActionHandlerSmartphone implements
		AppsContainerActionHandler {

	private static final String TAG = AppsContainerActionHandlerSmartphone.class.getSimpleName();

	/**
	 * Held weakly so this handler does not keep the activity alive. Every helper dereferences it
	 * with get() at each step and would throw NullPointerException if it were cleared between
	 * calls. That is why handleAction checks it up front.
	 */
	private WeakReference<BaseActivity> mWeakReferenceActivity;
	
	/**
	 * Optional explicit segment. When it is null, getSelectedClient falls back to the segment from
	 * AppUtil, and handleActivity adds no segment extra at all.
	 */
	private EAccountSegment mSelectedClient;
	
	/**
	 * Sent to MoreAppsActivity as the "items" parcelable list. It stays null until
	 * setMoreAppsItems is called.
	 */
	private ArrayList<AppsContainerPage> mMoreAppsItems;
	
	public AppsContainerActionHandlerSmartphone(BaseActivity activity) {
		mWeakReferenceActivity = new WeakReference<BaseActivity>(activity);
	}
	
	@Override
	public void handleAction(AppsContainerPage.RowColumn rowColumn) {
	
		// This check sits before the try block, so this IllegalStateException reaches the caller
		// instead of being logged like the failures handled below.
		if (mWeakReferenceActivity.get() == null){
			throw new IllegalStateException("AppsContainerActionHandler: Activity reference has been lost!");
		}
		
		try {
			// These four identifiers do not open a screen of this app. They go through the
			// protocol route in handleNativeApp, driven by the tile's action string.
			if (rowColumn.getAppIdentifier() == AppIdentifier.HOME_BROKER
					|| rowColumn.getAppIdentifier() == AppIdentifier.BB_GOVERNO
					|| rowColumn.getAppIdentifier() == AppIdentifier.PLUGIN_PDF
					|| rowColumn.getAppIdentifier() == AppIdentifier.GERENCIADOR_FINANCEIRO) {
				
				handleNativeApp(rowColumn);
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.BB_CODE) {
				handleActivity(BBCodeActivity.class, null);
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.REDE_DE_ATENDIMENTO) {
				
				handleRedeAtendimento();
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.SAQUE_MOVEL) {
				handleSaqueMovelAction(null, false);
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.TELEFONES) {
				handleTelefones();
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.PORTAL_BB) {
				
				handlePortalBBActivity();
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.BOLETO_SEGUNDA_VIA) {
				
				handleSegundaViaBoletoActivity();
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.NFC) {
				
				handleNfcAction();
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.OUROCARD_E) {
				
				handleOurocardEActivity();
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.MORE_APPS) {
				handleMoreAppsAction(null, false);
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.PVE) {
				handlePVEAction();
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.ABOUT) {
				
				// About is started directly rather than through handleActivity, so it gets neither
				// the segment extra nor the slide animation.
				mWeakReferenceActivity.get().startActivity(new Intent(mWeakReferenceActivity.get(), AboutActivity.class));
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.SAC) {
				
				handleSAC();
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.CAMBIO) {
				
				handleCambioAction();
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.BB_INTERNATIONAL) {
				
				handleBBInternationalAction();
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.DEPOSITO) {
				
				handleDepositoAction(null, false);
				
			} else if (rowColumn.getAppIdentifier() == AppIdentifier.CONSULTA_DEPOSITO) {
				// An identifier that matches none of the branches falls through, and the tap does
				// nothing.
				handleConsultaDepositoAction();
				
			}
			
		} catch (Exception e) {
			// Any exception from the helpers is logged at debug level and the tap is dropped. This
			// includes ProtocolExecutorConfigException from handleNativeApp.
			BBLog.d(TAG, "handleAction" , e);
		}
	}
	
	/**
	 * Inicia a Activity do SAC.
	 */
	private void handleSAC() {
		
		handleActivity(SACActivitySmartphone.class, null);
		
	}
	/**
	 * Inicia a Activity que exibe Mais Aplicativos.
	 */
	private void handleMoreAppsAction(String pendingOperation, boolean caller) {
		// The segment is resolved through getSelectedClient, so the fallback segment is still sent
		// when no client was set. In that case handleActivity would omit the extra.
		Intent intent = new Intent(mWeakReferenceActivity.get(), MoreAppsActivity.class);
		Bundle bundle = new Bundle();
		
		bundle.putInt("selectedClient", getSelectedClient().getTypeCode());
		bundle.putInt("SELECTED_ACCOUNT_SEGMENT", getSelectedClient().getTypeCode());
		bundle.putParcelableArrayList("items", mMoreAppsItems);
		intent.putExtras(bundle);
		mWeakReferenceActivity.get().startActivity(intent);
		mWeakReferenceActivity.get().overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
	}

	/**
	 * Inicia a {@link LoginContainerActivitySmartphone} com uma operação pendente como parâmetro.
	 * 
	 * @param pendingOperation
	 *        A operação pendente a ser executada após um login efetuado com sucesso.
	 */
	private void handleLoginActivityWithPendingOperation(PendingOperation pendingOperation) {
		
		// Started for result with request code 0. The pending operation travels as a Parcelable
		// extra, so any PendingOperation passed here must also implement Parcelable or the cast
		// throws ClassCastException.
		Intent loginIntent = new Intent(mWeakReferenceActivity.get(), LoginContainerActivitySmartphone.class);
		loginIntent.putExtra(AppsContainerActivitySmartphone.APP_CONTAINER_PENDING_OPERATION, (Parcelable) pendingOperation);
		mWeakReferenceActivity.get().startActivityForResult(loginIntent, 0);
		mWeakReferenceActivity.get().overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);		

	}
	
	/**
	 * inicia a Activity do Saque Movel caso exista conta cadastrada. Mensagem de comando para adicionar uma conta, caso nao exista nenhuma conta.	 
	 */
	private void handleSaqueMovelAction(String pendingOperation, boolean caller) {
		
		SqliteClientAccountRepository accountRepo = SqliteClientAccountRepository.getSharedInstance(mWeakReferenceActivity.get().getApplicationContext());
		
		try {
			
			// With zero stored logon accounts, the add-account dialog is offered. With one or
			// more, the screen opens directly.
			List<ClientAccount> allLogonAccountList = accountRepo.listAllLogonAccounts();
			
			if(allLogonAccountList.isEmpty()){
				
				displaySaqueMovelMessageAccountRequired();
				
			}
			else{		
				handleActivity(SaqueMovelSmartphoneActivity.class, null);				
			}
			
		} catch (CouldNotListAllException e) {
			BBLog.e(TAG, ".handleSaqueMovelActivity", e);
		}
		
	}	
	
	/**
	 * inicia a Activity do PVE caso exista conta cadastrada. Mensagem de comando para adicionar uma conta, caso nao exista nenhuma conta.	 
	 */
	private void handlePVEAction(){

		SqliteClientAccountRepository accountRepo = SqliteClientAccountRepository.getSharedInstance(mWeakReferenceActivity.get().getApplicationContext());
		
		try {

			List<ClientAccount> allLogonAccountList = accountRepo.listAllLogonAccounts();
			// This empty bundle either goes into the PVE pending operation for use after login, or
			// is nested under the "bundle" extra of the PVE screen. Nothing is put into it here.
			Bundle bundle = new Bundle();
			if(allLogonAccountList.isEmpty()){

				displayPVEMessageAccountRequired(bundle);
				

			}else{
				handleActivity(PVESmartphoneActivity.class, bundle);
			}
			
		} catch (CouldNotListAllException e) {
			BBLog.e(TAG, ".handleSaqueMovelActivity", e);
		}

	}
	
	/**
	 * Inicia a Activity do Depósito, caso exista conta cadastrada. Mensagem de comando para adicionar uma conta, caso nao exista nenhuma conta.	 
	 */
	private void handleDepositoAction(String pendingOperation, boolean caller) {
		
		SqliteClientAccountRepository accountRepo = SqliteClientAccountRepository.getSharedInstance(mWeakReferenceActivity.get().getApplicationContext());
		
		try {
			
			List<ClientAccount> allLogonAccountList = accountRepo.listAllLogonAccounts();
			
			if(allLogonAccountList.isEmpty()){
				
				// The generic dialog is called directly here, with the deposit message and a
				// DepositoActionPendingOperation to resume after login.
				displayMessageAccountRequired(R.string.app_deposito_conta_necessaria, new DepositoActionPendingOperation());
				
			}
			else{		
				handleActivity(DepositoSmartphoneActivity.class, null);				
			}
			
		} catch (CouldNotListAllException e) {
			BBLog.e(TAG, ".handleDepositoAction", e);
		}
		
	}
	
	/**
	 * Inicia a activity do Módulo de Câmbio.
	 */
	private void handleCambioAction() {
		handleActivity(CambioSmartphoneActivity.class, null);
	}
	
	private void handleBBInternationalAction() {
		
	}
	
	/**
	 * Inicia a Activity do serviço Consulta Depósito Online
	 */
	private void handleConsultaDepositoAction() {
		handleActivity(ConsultaDepositoSmartphoneActivity.class, null);
	}
	
	/**
	 * Inicia a activity do fluxo de internet banking.
	 */
	private void handlePortalBBActivity() {
		
		Intent iPortalBB = new Intent(mWeakReferenceActivity.get(), PortalBBActivity.class);				
		mWeakReferenceActivity.get().startActivity(iPortalBB);
		mWeakReferenceActivity.get().overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
		
	}
	
	/**
	 * Verifica se o Ourocard-e deve ser disponibilizado como app nativo.
	 */
	private void handleOurocardEActivity() {
		// When the wallet check passes, the selection screen opens without any account check.
		// Otherwise the account-gated flow in handleOurocardEAction runs.
		if(BBUtils.enableWallet(mWeakReferenceActivity.get())){
			Intent intent = new Intent(mWeakReferenceActivity.get(), OurocardESelectionActivity.class);
			mWeakReferenceActivity.get().startActivity(intent);
			mWeakReferenceActivity.get().overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
		}else{
			handleOurocardEAction(null, false);
		}		
	}
	
	/**
	 * inicia a Activity do Ourocard-e caso exista conta cadastrada. Mensagem de comando para adicionar uma conta, caso nao exista nenhuma conta.	 
	 */
	private void handleOurocardEAction(String pendingOperation, boolean caller) {
		
		SqliteClientAccountRepository accountRepo = SqliteClientAccountRepository.getSharedInstance(mWeakReferenceActivity.get().getApplicationContext());
		
		try {
			
			List<ClientAccount> allLogonAccountList = accountRepo.listAllLogonAccounts();
			
			if(allLogonAccountList.isEmpty()){
				
				displayOurocardEMessageAccountRequired();
				
			}else{
				handleActivity(OurocardESmartphoneActivity.class, null);
			}
			
		} catch (CouldNotListAllException e) {
			BBLog.e(TAG, ".handleOurocardEActivity", e);
		}
		
	}	
	
	
	/**
	 * Exibe uma mensagem perguntando se o usuário quer adicionar uma conta, uma vez que não há contas cadastradas.
	 */
	private void displayOurocardEMessageAccountRequired() {
	
		displayMessageAccountRequired(R.string.app_ourocard_e_conta_necessaria, new OurocardEActionPendingOperation());
		
	}
	
	/**
	 * Inicia a Activity do Rede de Atendimento.
	 */
	private void handleRedeAtendimento() {
		
		// A fixed address handed to ServiceNetworkActivity under the "url" extra.
		String URL_SERVICE_NETWORK = "http://www.agencias.example/";
		Intent iRedeAtendimento = new Intent(mWeakReferenceActivity.get(), ServiceNetworkActivity.class);		
		iRedeAtendimento.putExtra("url", URL_SERVICE_NETWORK);	
		mWeakReferenceActivity.get().startActivity(iRedeAtendimento);		
		mWeakReferenceActivity.get().overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
		
	}
	
	/**
	 * Inicia a Activity do NFC. 
	 * Esse método também define qual a conta padrão utilizada para a operação 
	 */
	private void handleNfcAction() {
		SqliteClientAccountRepository accountRepo = SqliteClientAccountRepository.getSharedInstance(mWeakReferenceActivity.get().getApplicationContext());		
		try {	
			List<ClientAccount> allLogonAccountList = accountRepo.listAllLogonAccounts();
			
			//Caso não haja contas cadastradas, deve exibir a mensagem:
			if(allLogonAccountList.isEmpty()){		
				
				displayNfcMessageAccountRequired();
				
			}
			//Caso haja somente uma conta cadastrada, deve exibir a mensagem:
			else if(allLogonAccountList.size() == 1){
				// The only stored account becomes the selected account, so the user skips the
				// selection screen.
				displayNfcMessageDialog(allLogonAccountList.get(0));
			}
			//Caso exista mais de uma conta cadastrada, deve exibir a tela de seleção de conta:
			else{				
				Intent iSelecionarContaNfc = new Intent(mWeakReferenceActivity.get(), NfcAccountSelectionActivity.class);
				mWeakReferenceActivity.get().startActivity(iSelecionarContaNfc);
				mWeakReferenceActivity.get().overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
			}
			
		} catch (CouldNotListAllException e) {
			BBLog.e(TAG, ".handleNfcActivity", e);
		}
		
	}
	
	/**
	 * Exibe uma mensagem perguntando se o usuário quer adicionar uma conta,
	 * uma vez que não há contas cadastradas.
	 */
	private void displayNfcMessageAccountRequired() {

		// Works like displayMessageAccountRequired with the NFC message, except that the
		// NfcNewAccountActionPendingOperation is created only when the user presses the add
		// button.
		Resources resources = mWeakReferenceActivity.get().getResources();
		
		BBDialog.createAlertDialog(null,
				resources.getText(R.string.app_nfc_conta_necessaria).toString(),
				resources.getText(R.string.app_adicionar).toString(),
				resources.getText(R.string.app_fechar).toString(), 
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						handleLoginActivityWithPendingOperation(new NfcNewAccountActionPendingOperation());
					}
				}, 
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();						
					}
				}, 
				mWeakReferenceActivity.get())
				.show();
	}
	
	/**
	 * Exibe uma mensagem perguntando se o usuário quer adicionar uma conta,
	 * uma vez que não há contas cadastradas.
	 */
	private void displaySaqueMovelMessageAccountRequired() {
		
		displayMessageAccountRequired(R.string.app_saque_movel_conta_necessaria, new SaqueMovelActionPendingOperation());
		
	}
	
	private void displayPVEMessageAccountRequired(Bundle bundle) {
		
		displayMessageAccountRequired(R.string.app_pve_conta_necessaria, new PVEActionPendingOperation(bundle));
		
	}
	/**
	 * Exibe uma mensagem perguntando se o usuário quer adicionar uma conta.
	 * 
	 * @param resMessageString    id da string de resources para montar a mensagem
	 * @param pendingOperation    operação a ser executada após o login
	 */
	private void displayMessageAccountRequired(int resMessageString, final PendingOperation pendingOperation){
		
		// Builds an untitled two-button dialog on the host activity. The positive button dismisses
		// it and opens login carrying pendingOperation; the negative button only dismisses.
		// pendingOperation is final so the anonymous listener can capture it.
		Resources resources = mWeakReferenceActivity.get().getResources();
		
		BBDialog.createAlertDialog(null,
				resources.getText(resMessageString).toString(),
				resources.getText(R.string.app_adicionar).toString(),
				resources.getText(R.string.app_fechar).toString(), 
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						handleLoginActivityWithPendingOperation(pendingOperation);
					}
				}, 
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						
					}
				}, 
				mWeakReferenceActivity.get()
		).show();
		
	}	
	
	private void displayNfcMessageDialog(ClientAccount selectedClientAccount) {
		
		// The transaction type is stored on the host activity's own intent rather than passed to
		// the controller. The controller receives only the activity and the account.
		mWeakReferenceActivity.get().getIntent().putExtra("tipoTransacaoNfc", TipoTransacaoNfc.TRANSFERENCIA_ENTRE_CONTAS.getCodigo());
		NfcMessageDialogController nfcMessageDialogController = new NfcMessageDialogController(mWeakReferenceActivity.get(), selectedClientAccount);		
		nfcMessageDialogController.show();		
	}
	
	private void handleTelefones() {
		handleActivity(ar.com.evsania.android.appscontainer.ContactenosActivity.class, null);
	}
	
	/**
	 * Inicia a activity do fluxo de 2ª via de boleto
	 */
	private void handleSegundaViaBoletoActivity() {
		Intent iSegundaViaBoleto = new Intent(mWeakReferenceActivity.get(), SegundaViaBoletoActivity.class);
		mWeakReferenceActivity.get().startActivity(iSegundaViaBoleto);
		mWeakReferenceActivity.get().overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
		
	}
	

	private void handleActivity(Class<? extends Activity> activityToStart, Bundle bundle) {
		// The segment extra is added only when mSelectedClient was set explicitly, with no
		// fallback as in getSelectedClient. A non-null bundle is nested whole under the "bundle"
		// key, so receivers read it as one Bundle extra.
		Intent iActivity = new Intent(mWeakReferenceActivity.get(), activityToStart );
		
		if(mSelectedClient != null){
			
			iActivity.putExtra("SELECTED_ACCOUNT_SEGMENT", mSelectedClient.getTypeCode());
			
		}
		if(bundle != null){
			iActivity.putExtra("bundle", bundle);
		}
		
		mWeakReferenceActivity.get().startActivity(iActivity);
		mWeakReferenceActivity.get().overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
	}
	
	/**
	 * Trata a execução de um aplicativo nativo
	 * @param rowColumn 
	 * @throws ProtocolExecutorConfigException 
	 */	
	private void handleNativeApp(AppsContainerPage.RowColumn rowColumn) throws ProtocolExecutorConfigException {

		// The tile's action string selects a pattern from the protocol configuration, and
		// ProtocolAccessor turns that pattern into a handler. The handler runs the action with a
		// new callback and an empty parameter map. A configuration problem surfaces as
		// ProtocolExecutorConfigException, which handleAction logs.
		ProtocolsConfig protocolsConfig = ProtocolsConfig.getInstance(); 
		
		String protocolConfigFilePattern = protocolsConfig.findPattern(rowColumn.getAction());
		
		new ProtocolAccessor(protocolConfigFilePattern, mWeakReferenceActivity.get()).getProtocolHandler()
				.handle(mWeakReferenceActivity.get(), new ServiceActionCallback<>(), rowColumn.getAction(), new HashMap<>(), null);
	}

	@Override
	public void setMoreAppsItems(ArrayList<AppsContainerPage> items) {
		this.mMoreAppsItems = items;
		
	}

	@Override
	public EAccountSegment getSelectedClient() {
		
		// With no explicit selection, the segment comes from AppUtil through the application
		// context, so this also needs a live activity reference.
		return mSelectedClient == null ? AppUtil.getEAccountSegment(mWeakReferenceActivity.get().getApplicationContext()) : mSelectedClient;
	}

	public void setSelectedClient(EAccountSegment selectedClient) {
		mSelectedClient = selectedClient;
	}

	@Override
	public void update(BaseActivity activity) {
		// Later taps target the given activity. mSelectedClient and mMoreAppsItems keep their
		// values across the swap.
		mWeakReferenceActivity = new WeakReference<BaseActivity>(activity);
	}
}
