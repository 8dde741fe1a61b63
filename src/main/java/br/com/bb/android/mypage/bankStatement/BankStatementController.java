package br.com.bb.android.mypage.bankStatement;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.components.factory.AbstractComponentRendererFactory;
import br.com.bb.android.mypage.R;
import br.com.bb.android.mypage.listeners.MyPageListener;
import br.com.bb.android.mypage.util.Utils;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.OperationIndicator;

import java.util.List;

/**
 * Fragment that builds the bank statement banner: a title, then one header and its body rows for
 * each section of the table.
 */
public class BankStatementController extends Fragment {
	/**
	 * Shared by every instance and loaded only once, by the first onCreateView that finds it null.
	 */
	private static Typeface sRobotoLight;

	private BankStatement mBankStatement;
	private View mContainerView; // Holder que contem todo trecho MyPage
	private TextView mTitle; // Titulo do extrato
	private MyPageListener mMyPageListener;
	/**
	 * Passed as-is to setPadding for the left and right of the table content, without the
	 * pixelToDip conversion applied to the other sizes.
	 */
	private int mPaddingTable = 16;

	/**
	 * A Fragment built this way has no statement unless the system is recreating one built with a
	 * statement, which it reads back from the arguments; otherwise onCreateView returns only the
	 * inflated, empty container.
	 */
	public BankStatementController() {}

	public BankStatementController(BankStatement pBankStatement, MyPageListener myPageListener){
		setBankStatement(pBankStatement);
		setMyPageListener(myPageListener);
		Bundle arguments = new Bundle();
		arguments.putSerializable("bankStatement", pBankStatement);
		setArguments(arguments);
	}

	/**
	 * Returns only what setContainerView stored; onCreateView does not set this field.
	 */
	@Override
	public View getView() {
		return mContainerView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must run before any build step, since they all apply sRobotoLight.
		loadTypeFace();
		if(getBankStatement() == null && getArguments() != null){
			setBankStatement((BankStatement) getArguments().getSerializable("bankStatement"));
		}

		LinearLayout rootTableView = (LinearLayout) inflater.inflate(R.layout.bank_statement_container, container, false);

        // Altera a largura do banner para 725
        LayoutParams params = rootTableView.getLayoutParams();
        params.width = pixelToDip(725);

		// With no statement, the container is returned without a title, header or rows.
		if(getBankStatement() != null){
            buildBankStatementView(rootTableView, container);
		}

		return rootTableView;
	}

	/**
	 * Monta view do banner de extrados.
	 */
	private void buildBankStatementView(LinearLayout pRootTableView, ViewGroup pContainer){
		buildTitle(pRootTableView);

		// A null table or section list still leaves the title built above.
		if(getBankStatement().getTable() != null){
			List<Section> sections = getBankStatement().getTable().getSections();

			if(sections != null){
				LinearLayout content = (LinearLayout) pRootTableView.findViewById(R.id.linearLayoutTableContent);
				content.setPadding(getPaddingTable(), 0, getPaddingTable(), 0);

				for (int i = 0; i < sections.size(); i++) {
					Section section = sections.get(i);

					Header header = section.getHeader();
					View headerView = buildHeader(header, pContainer);

					// The first section's header goes into the fixed header container. Later
					// headers go into the content, before their own rows, so each section's rows
					// follow its header.
					if(i == 0){
						((LinearLayout)pRootTableView.findViewById(R.id.containerHeaderView)).addView(headerView);
					}else{
						content.addView(headerView);
					}

					Body body = section.getBody();
					buildBody(body, content, pContainer);
				}
			}
		}
	}

	/**
	 *  Monta titulo do banner.
	 */
	private void buildTitle(LinearLayout rootTableView) {
        // Altera o height e a margin do TextView do titulo do banner
		TextView title = (TextView) rootTableView.findViewById(R.id.titleTextView);
		title.setText(getBankStatement().getTitle());
		title.setTypeface(sRobotoLight);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP,Utils.pixelsToSp(getActivity(), 21));
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title.getLayoutParams();
		params.leftMargin = pixelToDip(4);
		params.rightMargin = pixelToDip(4);

        // Altera o height do container do titulo
        LayoutParams containerTitleParams = ((LinearLayout)rootTableView.findViewById(R.id.containerTitle)).getLayoutParams();
        containerTitleParams.height = pixelToDip(40);
	}

	/**
	 * Monta body do extrato.
	 */
	private void buildBody(final Body body, LinearLayout content, final ViewGroup container){
		// A null body leaves the section with only its header.
		if(getBankStatement() != null && body != null){

			if(body.getRows() != null){
				for (final Row row : body.getRows()) {
					// The body is passed along so its alignments and widths can be applied to each
					// row's columns.
					content.addView(buildRow(row, container, body));
				}
			}
		}
	}

	/**
	 * Monta linha do corpo do extrato com base na order de extrato BIZ
	 */
	private View buildRow(final Row pRow, ViewGroup pContainer, ParamsBankStatement pBody) {
		LinearLayout rowContent = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bank_statement_row, pContainer, false);

        // Altera o height do layout de conteudo da linha
        LinearLayout contentView = (LinearLayout)rowContent.findViewById(R.id.rowContentView);
        LayoutParams contentViewParams = contentView.getLayoutParams();
        // The content is kept one unit shorter than the row height set below (39 against 40).
        contentViewParams.height = pixelToDip(39);

        // Altera o height da linha
        LayoutParams rowContentParams = rowContent.getLayoutParams();
        rowContentParams.height = pixelToDip(40);

		// A null row still yields an empty row of fixed height.
		if(pRow != null){

            // Altera a image Arrow
            View imageArrow = rowContent.findViewById(R.id.imageArrow);
            LayoutParams imageArrowParams = imageArrow.getLayoutParams();
            imageArrowParams.width = pixelToDip(15);
            imageArrowParams.height = pixelToDip(20);

			// The arrow is shown and the row made clickable only when the action is neither null
			// nor empty.
			if (pRow.getAction() != null && !"".equals(pRow.getAction())) {
				imageArrow.setVisibility(View.VISIBLE);

				rowContent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View pView) {
						// The listener is read at click time, so one set after the row was built
						// still gets the click. With none set, the click is ignored.
						if(getMyPageListener() != null){
							mMyPageListener.onClickTransaction(pRow.getAction());
						}
					}
				});
			}

			if(pRow.getItens() != null){
				buildColumns(pRow.getItens(), pContainer, pBody, contentView);
			}
		}

		return rowContent;
	}

	/**
	 * Abstração necessaria para mover implementação de listar os itens dentro de uma row.
	 */
	private void buildColumns(List<Column> pItens, ViewGroup pContainer, ParamsBankStatement pBody, LinearLayout pContentView){
		// Server alignments and widths apply only when their list has exactly one entry per
		// column. Otherwise every column gets weight 1 and the layout's own alignment.
		boolean hasAlignment = useCustomParams(pItens, pBody.getAlignments()); // Referencia o uso de alignment
		boolean hasWidth = useCustomParams(pItens, pBody.getPercentageWidths()); // Referencia o uso de larguras customizadas pelo servidor
		View bankStatementRowColumn = null;
		TextView columnTextView = null;
		LinearLayout contentColumn = null;
		Column column = null;
		String value = null;
		OperationIndicator operationIndicator = null;

		for (int i = 0; i < pItens.size(); i++) {

			// Infla view com as customizações do layout
			bankStatementRowColumn = LayoutInflater.from(getActivity()).inflate(R.layout.bank_statement_column, pContainer, false);

			columnTextView = (TextView) bankStatementRowColumn.findViewById(R.id.textViewColumn);
			contentColumn = (LinearLayout) bankStatementRowColumn.findViewById(R.id.contentColumn); // Container com alignment
			column = pItens.get(i);
			value = column.getValue();
			// For credit and debit values, the indicator's text is shown instead of the raw value.
			operationIndicator = AbstractComponentRendererFactory.checkOperationIndicator(value);

			if(operationIndicator.isCreditIndicator()){
				columnTextView.setText(operationIndicator.getText());
			} else if(operationIndicator.isDebitIndicator()){
				columnTextView.setText(operationIndicator.getText());
			} else {
				columnTextView.setText(value);
			}

	        // Altera o TextView da respectiva coluna
	        columnTextView.setTypeface(sRobotoLight);
	        // A color that cannot be parsed falls back to black.
	        columnTextView.setTextColor(getColorFromString(column.getColor()));
	        columnTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,Utils.pixelsToSp(getActivity(), 12));
	        LinearLayout.LayoutParams paramsColumn = (LinearLayout.LayoutParams) columnTextView.getLayoutParams();
	        paramsColumn.leftMargin = pixelToDip(4);
	        paramsColumn.rightMargin = pixelToDip(4);

			// Calcula e seta largura da linha em porcentagem
			float itemWeight = 1;
			if(hasWidth){
				int valueWidth = pBody.getPercentageWidths().get(i);
				bankStatementRowColumn.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
				// Percent becomes a layout weight, e.g. 30 and 70 give 0.3 and 0.7. With width 0,
				// the columns share the row width in that ratio.
				itemWeight = (float)valueWidth/100;
			}
			bankStatementRowColumn.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, itemWeight));

			// Seta o alinhamento se existir na order
			if(hasAlignment){
				ColumnAlignment alignment = pBody.getAlignments().get(i);
				LinearLayout.LayoutParams parems = (LinearLayout.LayoutParams) contentColumn.getLayoutParams();
				// Layout params are created when the column container has none, so the gravity
				// below has somewhere to go.
				if(parems == null){
					parems = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
					contentColumn.setLayoutParams(parems);
				}
				parems.gravity = alignment.getAlign();
			}

			pContentView.addView(bankStatementRowColumn);
		}
	}

	/**
	 * Monta o RootView do Header do Extrato
	 * @return view
	 */
	private View buildHeader(final Header header, ViewGroup container) {
		// Infla view com as customizações do layout
		LinearLayout headerContent = (LinearLayout) LayoutInflater.from(getActivity())
				.inflate(R.layout.bank_statement_header, container, false);

        // Altera o height do container dos textos do header
        LayoutParams paramsContainerContent = headerContent.getLayoutParams();
        paramsContainerContent.height = pixelToDip(40);

		// A null header or item list gives an empty header that is 40 high.
		if(header != null){
			if(header.getItems() != null){

                // Altera o height do layout do corpo do header
                LinearLayout headerViewContent = (LinearLayout)headerContent.findViewById(R.id.headerViewContent);
                LayoutParams headerViewContentParams = headerViewContent.getLayoutParams();
                headerViewContentParams.height = pixelToDip(39);

				List<String> items = header.getItems();
				List<ColumnAlignment> alignments = header.getAlignments();
				List<Integer> percentageWidths = header.getPercentageWidths();

				boolean hasAlignment = useCustomParams(items, alignments);
				boolean hasWidth = useCustomParams(items, percentageWidths);

				for (int i = 0; i < items.size(); i++) {
					// Infla view com as customizações do layout
					LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity())
							.inflate(R.layout.bank_statement_header_text, container, false);

					// Propriedades dos lementos do Header
					TextView textView = (TextView) layout.findViewById(R.id.textColumnHeader);
					textView.setText(items.get(i));
					textView.setTypeface(sRobotoLight);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,Utils.pixelsToSp(getActivity(), 16));

					// Calcula e seta largura da linha em porcentagem do header
					float itemWeight = 1;
					// Weight 1 unless server widths apply. Width 0 lets the weight alone decide
					// each item's share.
					LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
					columnParams.gravity = Gravity.CENTER_VERTICAL;

					if(hasWidth){
						int valueWidth = percentageWidths.get(i);
						itemWeight = (float)valueWidth/100;
						columnParams.weight = itemWeight;
					}
					layout.setLayoutParams(columnParams);

					// Seta o alinhamento do item do header
					LinearLayout.LayoutParams paramsColumnHeader = (LinearLayout.LayoutParams) textView.getLayoutParams();
			        paramsColumnHeader.leftMargin = pixelToDip(4);
			        paramsColumnHeader.rightMargin = pixelToDip(4);

					if(hasAlignment){
						ColumnAlignment alignment = alignments.get(i);
						// In the header the gravity goes on the text, while in the body it goes on
						// the column container.
						paramsColumnHeader.gravity = alignment.getAlign();
					}

					headerViewContent.addView(layout);
				}
			}
		}

		return headerContent;
	}

    /*
     * Verifica se existe algum parametro enviado pela order, para o header ou body, caso exista ele
     * montara o body com base na order.
     */
	private boolean useCustomParams(List pCustomList,  List pList){
		// Both lists must be non-null and equal in size. Two empty lists also match, but then
		// there is nothing to lay out.
		if(pCustomList != null && pList != null && pCustomList.size() == pList.size()){
			return true;
		}

		return false;
	}

	private int getColorFromString(String pValue) {
		int result = -1;

		//Converte a string de cor
		result = Utils.parseColorFromString(getActivity(), pValue);

		//Default Value
		if(result == -1){
			result = Color.BLACK;
		}

		return result;
	}

    /**
     * Convert pixel to dip
     */
	private int pixelToDip(int pPixel){
		// The converted value is truncated to an int.
		return (int)AndroidUtil.convertPixelToDip(pPixel, getActivity());
	}

    /**
     * Trecho para carregar o Typefrace
     */
	private void loadTypeFace(){
		if(sRobotoLight == null){
			sRobotoLight = Utils.getTypeFace(getActivity());
		}
	}

	//Gets & Sets

	public void setPaddingTable(int pValue){
		mPaddingTable = pValue;
	}
	public int getPaddingTable(){
		return mPaddingTable;
	}
	public MyPageListener getMyPageListener() {
		return mMyPageListener;
	}
	public void setMyPageListener(MyPageListener myPageListener) {
		this.mMyPageListener = myPageListener;
	}
	public View getContainerView() {
		return mContainerView;
	}
	public void setContainerView(View pContainerView) {
		this.mContainerView = pContainerView;
	}
	public TextView getTitle() {
		return mTitle;
	}
	public void setTitle(TextView pTitle) {
		this.mTitle = pTitle;
	}
	public BankStatement getBankStatement() {
		return mBankStatement;
	}
	public void setBankStatement(BankStatement pBankStatement) {
		this.mBankStatement = pBankStatement;
	}
}
