/*
 * Loads a MyPage in the background and offers static helpers that pull its sections out.
 * loadMyPage runs the request in an AsyncTask and hands the result to the listener in
 * onPostExecute. The result is null when the session is invalid. getBankStatement also sets a
 * fixed column layout on the statement before returning it.
 */
package br.com.bb.android.app.mypage;

import android.content.Context;
import android.os.AsyncTask;

import br.com.bb.android.app.AppParam;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.mypage.bankStatement.BankStatement;
import br.com.bb.android.mypage.bankStatement.ColumnAlignment;
import br.com.bb.android.mypage.bankStatement.Section;
import br.com.bb.android.mypage.financialSummary.FinancialSummary;
import br.com.bb.android.mypage.investmentsGraphic.InvestmentsGraphic;
import br.com.bb.android.mypage.periodGraphic.GraphicPeriod;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.session.ApplicationSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyPageService {

	public final static String TAG = MyPageService.class.getSimpleName();
	private Context mContext;
	private AsyncTask<Void, Void, MyPage> mMyPageTask;
	
	public MyPageService(final Context context) {
		mContext = context;
	}

	public void loadMyPage(final OnFinishLoadMyPageService listener) {
		
		// The map stays empty, so the request carries no extra parameters.
		final Map<String, String> parameters = new HashMap<String, String>();

		mMyPageTask = new AsyncTask<Void, Void, MyPage>() {

			@Override
			protected MyPage doInBackground(Void... params) {
				// The URL comes from the PARAM_URL_MINHA_PAGINA_SERVICO configuration entry. The
				// request is built before the session check.
				final ServerRequest serverRequest = ServerRequest.createAServerRequest()
						.requestingOn(AppParamsConfig.getInstance().getParam(AppParam.PARAM_URL_MINHA_PAGINA_SERVICO.toString()))
						.addingAllParameters(parameters).withinContext(mContext);
				// With an invalid session no request is made, and the listener receives null.
				if (!ApplicationSession.isValid()) {
					return null;
				}
				final ServiceManager<MyPage> serviceHandler = new ServiceManager<MyPage>(serverRequest,
						new MyPageParser(), mContext, ApplicationSession.getInstance().getLoggedClientAccount().getStringId());
				// A failure is only logged. getResult is still returned, so the listener gets
				// whatever ServiceManager holds after the failure.
				try {
					serviceHandler.execute();
				} catch (Exception e) {
					BBLog.e(TAG, e.getMessage());
				}
				return serviceHandler.getResult();
			}

			@Override
			protected void onPostExecute(final MyPage myPage) {
				// onPostExecute runs on the main thread, so the listener can update views
				// directly.
				listener.onFinishLoadMyPageService(myPage);
			}

		}.execute();
	}
	
	public static InvestmentsGraphic getInvestment(final MyPage myPage){
		return myPage.getInvestmentsGraphic();
	}
	
	/**
	 * Every section's header and body are changed in place to the same four-column layout. Columns
	 * 1–2 are left-aligned and 3–4 right-aligned, with widths of 20, 40, 20 and 20 percent, which
	 * sum to 100. All sections share the same two list instances. The returned object is the one
	 * inside myPage, which is therefore modified too.
	 */
	public static BankStatement getBankStatement(final MyPage myPage){
		
		BankStatement bankStatement,bankStatementTemp ;
		bankStatementTemp = myPage.getBankStatements();
		
		List<ColumnAlignment> columnAlignments = new ArrayList<ColumnAlignment>();
		columnAlignments.add(ColumnAlignment.LEFT);
		columnAlignments.add(ColumnAlignment.LEFT);
		columnAlignments.add(ColumnAlignment.RIGHT);
		columnAlignments.add(ColumnAlignment.RIGHT);
		List<Integer> widths = new ArrayList<Integer>();
		widths.add(20);
		widths.add(40);
		widths.add(20);
		widths.add(20);
		
		for (Section section : bankStatementTemp.getTable().getSections()) {
			section.getHeader().setAlignments(columnAlignments);
			section.getHeader().setPercentageWidths(widths);
			section.getBody().setAlignments(columnAlignments);
			section.getBody().setPercentageWidths(widths);
		}
		
		bankStatement = bankStatementTemp;
		return bankStatement;
	}
	
	public static GraphicPeriod getGraphicPeriod(final MyPage myPage){
		return myPage.getPeriodGraphic();
	}
	
	public static FinancialSummary getFinancialSummary(final MyPage myPage) {
		return myPage.getFinancialSummary();
	}
}
