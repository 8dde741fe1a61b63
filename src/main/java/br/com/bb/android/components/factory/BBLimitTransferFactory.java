/*
 * Builds the on-screen limit-transfer control: a vertical BBLimitTransfer with a caption, then,
 * for each bar option, a header row (an optional downloaded icon, an information text, an "R$"
 * label and a numeric edit field) followed by a row with a minus icon, a seek bar and a plus icon.
 * componentFactory resets the per-build fields, and newInstance then calls buildBar before
 * buildContainer for each option. This order matters because configureBarSection stores the
 * component and the fresh seek bar and symbol views on mBBLimitTransfer, and buildContainer reads
 * them back. Each edit field gets a TextWatcher that caps the typed amount at the component's
 * total limit, re-applies the option's mask, moves the cursor past any separators the mask adds or
 * removes, and passes the value to the view's BBLimitTransferHandler. Because the fields are
 * overwritten on every build, a factory instance only holds the state of the control it built
 * last.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.bb.android.R;
import br.com.bb.android.components.BBEditText;
import br.com.bb.android.components.BBImageView;
import br.com.bb.android.components.BBLimitTransfer;
import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.components.BBRelativeLayout;
import br.com.bb.android.components.BBSeekBar;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.RendererUtils;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.components.handler.BBLimitTransferHandler;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Option;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.Random;

/**
 * Factory responsible for draw a BBSeekBar component based in two values limit.
 * @see {@link BBLimitTransfer}.
 */
public class BBLimitTransferFactory extends AbstractComponentRendererFactory {
	
	/**
	 * Log tag, used only when a bar's value cannot be parsed in configureBarSection.
	 */
	public static final String TAG = "BBValueTransferBarFactory";
	/**
	 * Holds the icon view of the bar built most recently; each buildContainer call replaces it.
	 */
	private BBImageView mBBSeekBarImageView;
	/**
	 * Every option passed through buildContainer, in bar order; componentFactory recreates it on
	 * each build.
	 */
	private ArrayList<Option> mOptionsArrayList;
	/**
	 * The control under construction; buildContainer and configureBarSection read it, and the
	 * watchers' callbacks still use it after the build has finished.
	 */
	private BBLimitTransfer mBBLimitTransfer;
	/**
	 * One TextWatcher per edit field, in bar order; the same list object becomes the control's
	 * tag.
	 */
	private ArrayList<TextWatcher> mTextWatcherArrayList;
	
	@Override
	public BBViewComponent componentFactory(Context context,
			Component componentToCompare, ScreenTree stack, UIStyle style) 
	{

		// A component without an action gets the placeholder "hasAction", so the action is never
		// null from here on.
		if (componentToCompare.getAction() == null) 
			componentToCompare.setAction("hasAction");
		
		// Fresh lists for each build, so watchers and options from an earlier control are not
		// carried into this one.
		mTextWatcherArrayList = new ArrayList<TextWatcher>();
		mOptionsArrayList = new ArrayList<Option>();
		BBLimitTransfer bbSeekBar = newInstance(context,componentToCompare);
		// newInstance has already filled this list, so the tag exposes the watchers of every edit
		// field on the new control.
		bbSeekBar.setTag(mTextWatcherArrayList);
		bbSeekBar.setComponent(componentToCompare);
		// Validation is attached only after the component is set, so the validator sees the
		// finished control together with its component.
		BBViewComponentFactoryUtil.handleValidation(componentToCompare, stack.getScreenFormValidator(), bbSeekBar, context);

		return bbSeekBar;
	}
	
	private BBLimitTransfer newInstance(Context context,Component component) {
		
		// The view id is random in the range 0 to 9999; indentifier is 0, so adding it has no
		// effect. The same pattern recurs in every builder below.
		Random rand = new Random();  
		int indentifier = 0;  
		int fixedBoardID = rand.nextInt(10000) + indentifier;  
		
		mBBLimitTransfer = new BBLimitTransfer(context);
		mBBLimitTransfer.setId(fixedBoardID);
		mBBLimitTransfer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mBBLimitTransfer.setOrientation(LinearLayout.VERTICAL);
		mBBLimitTransfer.invalidate();
		
		BBLinearLayout bbBarsLinearLayout = new BBLinearLayout(context);
		bbBarsLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		bbBarsLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		
		TextView textView = new TextView(context);
		// The caption comes from the first bar's accessibility tip, so an empty bar list throws
		// IndexOutOfBoundsException here.
		textView.setText(component.getBars().get(0).getAccessibilityTip());
		textView.setTextSize(12);
		textView.setTextColor(Color.parseColor("#666666"));
		mBBLimitTransfer.addView(textView);
		
		// getBars() is cast through a raw ArrayList, so each element must really be an Option or
		// the loop throws ClassCastException.
		for (Option option : (ArrayList<Option>) (ArrayList) component.getBars()) {
			
			// buildBar must come first: its configureBarSection call stores the component on
			// mBBLimitTransfer, and buildContainer needs it for masking.
			BBLinearLayout bbBarLinearLayout = buildBar(context, component, option);
			BBRelativeLayout bbContainer = buildContainer(context,option);
			
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The 50 px top margin separates each header row from the bar row above it.
			lp1.setMargins(0, 50, 0, 0);
			bbContainer.setLayoutParams(lp1);
			
			mBBLimitTransfer.addView(bbContainer);
			mBBLimitTransfer.addView(bbBarLinearLayout);
		}

		return mBBLimitTransfer;
	}

	private BBRelativeLayout buildContainer(Context context, final Option option) {
		
		Random rand = new Random();  
		int indentifier = 0;  
		
		BBRelativeLayout bbRelativeLayoutContainerImage = new BBRelativeLayout(context);
		bbRelativeLayoutContainerImage.setId(rand.nextInt(10000)+indentifier);
		// The container is tagged "<control name>-<option name>", and its children use the option
		// name in their tags as well.
		bbRelativeLayoutContainerImage.setTag(mBBLimitTransfer.getName() + "-" + option.getName());
		bbRelativeLayoutContainerImage.setLayoutParams(new BBRelativeLayout.LayoutParams(BBRelativeLayout.LayoutParams.MATCH_PARENT, BBRelativeLayout.LayoutParams.WRAP_CONTENT));
		
		int imageID = rand.nextInt(10000) + indentifier; 
		mBBSeekBarImageView = new BBImageView(context);
		mBBSeekBarImageView.setId(imageID);
		mBBSeekBarImageView.setTag(option.getName() + "-imageview");
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(80, 80);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		mBBSeekBarImageView.setLayoutParams(layoutParams);
		
		// The icon is loaded in the background, so the image view stays empty until the download
		// ends, and for good if it fails.
		if(option.getIconURL() != null){
			DownloadImageTask downloadImageTask = new DownloadImageTask();
			downloadImageTask.execute(context, option.getIconURL() , mBBSeekBarImageView);
			
		}
	
		RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		// The text is placed to the right of the icon only when there is an icon URL; otherwise it
		// starts at the container's left edge.
		if (option.getIconURL() != null) 
			textViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, imageID);
		
		textViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, imageID);
		textViewLayoutParams.setMargins(20, 0, 0, 0);
		
		TextView textView = new TextView(context);
		textView.setId(rand.nextInt(10000) + indentifier);
		textView.setText(option.getInformationText());	
		// The option's text size must parse as a float, or Float.parseFloat throws
		// NumberFormatException.
		textView.setTextSize(Float.parseFloat(option.getTextSize()));

		textView.setTextColor(Color.parseColor("#000000"));
		textView.setLayoutParams(textViewLayoutParams);
		

		final BBEditText bbBarEditText = new BBEditText(context);
		bbBarEditText.setId(rand.nextInt(10000) + indentifier);
		bbBarEditText.setTag(option.getName() + "-edittext");
		mOptionsArrayList.add(option);
		
		SpannableStringBuilder newEditTextValue = new SpannableStringBuilder(option.getValue());
		// The initial value is shown already masked, using the component that configureBarSection
		// stored on the control.
		bbBarEditText.setText(RendererUtils.applySimpleMask(newEditTextValue, option.getMask(),mBBLimitTransfer.getComponent()));
		
		RelativeLayout.LayoutParams editTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		editTextLayoutParams.addRule((RelativeLayout.ALIGN_PARENT_RIGHT));
		editTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 2);
		bbBarEditText.setLayoutParams(editTextLayoutParams);
		// Only digits can be typed; the separators shown come from the mask.
		bbBarEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		bbBarEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicking the field raises a static flag on BBLimitTransferHandler. The flag is
				// shared by all controls, not just this one.
				BBLimitTransferHandler.sChangeCursorPosition = true;
			}
		});
		
		// Works in three steps. beforeTextChanged captures the text and cursor, onTextChanged
		// clamps, masks and repositions the cursor, and afterTextChanged hands the result to the
		// handler.
		TextWatcher bbTextWatcher = new TextWatcher() {
			
			// Length of the text before the edit; the clamping branches overwrite it with the
			// masked length.
			private int mFirstTextLength;
			// Starts as the edit's start offset and ends as the cursor position set on the field.
			private int mCurrentPosition;
			// Text before the edit, used to count separators against the new masked text.
			private String mOriginalText;
			// Numeric value of the text before the edit; it is 0 when that text was empty.
			private Integer realValue;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// Empty text skips clamping and is passed to the mask as it is.
				if (!s.toString().isEmpty()) {
					// Commas are removed before the digits are read, so grouping or decimal commas
					// are not counted as part of the value.
					if (s.toString().contains(",")) 
						s = s.toString().replace(",", "");
					
					// Amounts above the total limit are replaced by the limit, and the cursor
					// moves to the end of the masked limit. For example, with a limit of 1000,
					// typing up to 12000 turns the text into 1000. A digit string beyond the int
					// range makes parseInt throw NumberFormatException.
					if(Integer.parseInt(StringUtil.retrieveOnlyNumbers(s.toString())) > mBBLimitTransfer.getComponent().getTotalLimit().intValue()){
						s = String.valueOf(mBBLimitTransfer.getComponent().getTotalLimit());
						SpannableStringBuilder editTextValue = new SpannableStringBuilder(s);
						mCurrentPosition = RendererUtils.applySimpleMask(editTextValue, option.getMask(),mBBLimitTransfer.getComponent()).length();
						mFirstTextLength = mCurrentPosition;
					}else if (Integer.parseInt(StringUtil.retrieveOnlyNumbers(s.toString())) == 0) {
						
						// A zero value only sets the cursor from the length of the masked "0"; s
						// goes back to "0" so the shared masking step below formats it again.
						s = RendererUtils.applySimpleMask(new SpannableStringBuilder("0"), option.getMask(), mBBLimitTransfer.getComponent());
						mCurrentPosition = s.length();
						mFirstTextLength = mCurrentPosition;
						s = "0";
					}
				}

				SpannableStringBuilder editTextValue = new SpannableStringBuilder(s);
				
				bbBarEditText.removeTextChangedListener(this);
				bbBarEditText.setText(RendererUtils.applySimpleMask(editTextValue, option.getMask(),mBBLimitTransfer.getComponent()));
				
				String original = bbBarEditText.getText().toString();

				// Counts dots and commas in the new masked text and in the text before the edit,
				// to find out whether the mask added or removed separators.
				int lengthOriginalDot = original.toString().length() - original.toString().replace(".", "").length();
				int lengthTextDot = mOriginalText.toString().length() -  mOriginalText.toString().replace(".", "").length();
				int lengthTextComma = mOriginalText.toString().length() -  mOriginalText.toString().replace(",", "").length();
				int lengthOriginalComma = original.toString().length() - original.toString().replace(",", "").length();
				

				
				// When the text grew, the cursor moves one step past the edit start, or two when a
				// separator appeared as well. For example, if a mask renders 9999 as 9.999, one
				// typed digit also adds a dot, so the cursor advances by 2.
				if (original.length() > mFirstTextLength) {
					if ((lengthOriginalDot > lengthTextDot) || (lengthOriginalComma > lengthTextComma)) {
						mCurrentPosition +=2;
					}else
						mCurrentPosition++;
				} else {
					// When the text did not grow and a separator disappeared, the cursor moves
					// back one if at most one dot remains, and otherwise two.
					if (lengthOriginalDot < lengthTextDot || lengthOriginalComma < lengthTextComma) {
						if (lengthOriginalDot == 1 || lengthOriginalDot == 0) {
							mCurrentPosition--;
						}else
							mCurrentPosition -= 2;
					}
				}
					// An empty text or a negative position puts the cursor at 0.
					if ((mCurrentPosition == original.length() && original.length() == 0) || mCurrentPosition < 0) {
						mCurrentPosition = 0;
					} 
					bbBarEditText.setSelection(mCurrentPosition);
				bbBarEditText.addTextChangedListener(this);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				// Snapshot taken before each change; onTextChanged compares against it.
				mFirstTextLength = s.length();
				mCurrentPosition = start;
				mOriginalText = s.toString();
				if (StringUtil.isEmptyString(s.toString()))
					realValue = 0;
				else 
				realValue = Integer.parseInt(StringUtil.retrieveOnlyNumbers(s.toString()));
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The handler first moves the seek bar to match the new text, then receives the
				// previous value's digits captured in beforeTextChanged.
				mBBLimitTransfer.getLimitTransferHandler().changeSeekBarProgress(s.toString(), bbBarEditText, mBBLimitTransfer);
				mBBLimitTransfer.getLimitTransferHandler().updateEditText(StringUtil.retrieveOnlyNumbers(realValue.toString()), bbBarEditText, mBBLimitTransfer);
			}


		};
		bbBarEditText.addTextChangedListener(bbTextWatcher);
		// Recording the watcher here is what makes the tag list set in componentFactory cover
		// every field.
		this.mTextWatcherArrayList.add(bbTextWatcher);
		
		// Right-aligned group holding the "R$" label just left of the edit field.
		BBRelativeLayout bbSymbolRelativeLayout = new BBRelativeLayout(context);
		RelativeLayout.LayoutParams bbSymbolRelativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bbSymbolRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		bbSymbolRelativeLayout.setLayoutParams(bbSymbolRelativeLayoutParams);
		
		RelativeLayout.LayoutParams realDollarSymbolLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		realDollarSymbolLayoutParams.addRule(RelativeLayout.LEFT_OF,bbBarEditText.getId());
		realDollarSymbolLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, textView.getId());
		TextView realDollarTextView = new TextView(context);
		realDollarTextView.setText("R$");
		realDollarTextView.setTextSize(18);
		realDollarTextView.setLayoutParams(realDollarSymbolLayoutParams);
		bbSymbolRelativeLayout.addView(realDollarTextView);
		bbSymbolRelativeLayout.addView(bbBarEditText);
		
		// The icon is added even without a URL; it then remains an empty 80 px square.
		bbRelativeLayoutContainerImage.addView(mBBSeekBarImageView);
		bbRelativeLayoutContainerImage.addView(textView);
		bbRelativeLayoutContainerImage.addView(bbSymbolRelativeLayout);
		
		return bbRelativeLayoutContainerImage;
		
	}

	/**
	 * configureBarSection replaces the control's seek bar and symbol containers, and this row lays
	 * them out as minus, bar, plus.
	 */
	private BBLinearLayout buildBar(Context context, Component component, Option option){
		configureBarSection(context, component, option);
		
		Random rand = new Random();  
		int indentifier = 0;  
		int linearLayoutID = rand.nextInt(10000) + indentifier;
		
		BBLinearLayout linearLayout = new BBLinearLayout(context);
		linearLayout.setId(linearLayoutID);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		BBLinearLayout bbContainerLinearLayout2 = new BBLinearLayout(context);
		bbContainerLinearLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		bbContainerLinearLayout2.setOrientation(LinearLayout.HORIZONTAL);
		
		bbContainerLinearLayout2.addView(mBBLimitTransfer.getMinusSymbolContainer());
		bbContainerLinearLayout2.addView(mBBLimitTransfer.getBBSeekBar());
		bbContainerLinearLayout2.addView(mBBLimitTransfer.getPlusSymbolContainer());
		
		linearLayout.addView(bbContainerLinearLayout2);

		return linearLayout;
	}

	private void configureBarSection(Context context, Component component, Option option) {
		// The component is stored here, before buildContainer reads it from the control.
		mBBLimitTransfer.setComponent(component);
		Random rand = new Random();  
		int indentifier = 0;  
		int barID = rand.nextInt(10000) + indentifier; 

		BBSeekBar bbSeekBar = new BBSeekBar(context);
		mBBLimitTransfer.setMinusSymbolContainer(new BBLinearLayout(context));
		mBBLimitTransfer.setPlusSymbolContainer(new BBLinearLayout(context));
		
		try {
			bbSeekBar.setId(barID);
			bbSeekBar.setTag(option.getName());
			// The bar counts increments rather than currency. For example, a limit of 5000 with an
			// increment of 100 gives a max of 50, and a value of "1250" gives progress 12, because
			// integer division truncates. Only NumberFormatException is caught, so a zero
			// increment throws ArithmeticException.
			bbSeekBar.setMax(component.getTotalLimit().intValue()/option.getIncrementalValue().intValue());
			bbSeekBar.setProgress((Integer.parseInt(option.getValue()))/option.getIncrementalValue().intValue());
			
		} catch (NumberFormatException e) {
			BBLog.e(TAG,"Cannot parse value");
		}
		// The bar is stored even if parsing failed, keeping its default max and progress.
		mBBLimitTransfer.setBbSeekBar(bbSeekBar);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
		// The symbol containers have weight 1.5 each and the bar has weight 15, so the bar takes
		// 15/18 of the row width.
		layoutParams.weight=15;
		mBBLimitTransfer.getBBSeekBar().setLayoutParams(layoutParams);
		
		configureMinusSymbolContainer(context, option);
		configurePlusSymbolContainer(context, option);
	}

	private void configureMinusSymbolContainer(Context context, Option option) {
		Random rand = new Random();  
		int indentifier = 0;  
		int seekBarContainerID = rand.nextInt(10000) + indentifier;  

		// The icon is a square 15 dp on each side, converted to pixels for the layout params.
		int size  = (int) AndroidUtil.convertDipToPixel(15, context);
		mBBLimitTransfer.setMinusSymbol(new BBImageView(context));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
		layoutParams.gravity=Gravity.CENTER;
		mBBLimitTransfer.getMinusSymbol().setLayoutParams(layoutParams);
		mBBLimitTransfer.getMinusSymbol().setImageDrawable(context.getResources().getDrawable(R.drawable.icon_minus));
		mBBLimitTransfer.getMinusSymbol().setContentDescription(context.getString(R.string.left_arrow));
		// The icon is tagged with the option's value, while its container is tagged with the
		// option's name.
		mBBLimitTransfer.getMinusSymbol().setTag(option.getValue() + "-minus");
		
		LinearLayout.LayoutParams layoutParamsContainer = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParamsContainer.weight=1.5f;
		layoutParamsContainer.gravity=Gravity.CENTER;

		mBBLimitTransfer.getMinusSymbolContainer().setId(seekBarContainerID);
		mBBLimitTransfer.getMinusSymbolContainer().setTag(option.getName() + "-minus-container");
		mBBLimitTransfer.getMinusSymbolContainer().setGravity(Gravity.CENTER);
		mBBLimitTransfer.getMinusSymbolContainer().setLayoutParams(layoutParamsContainer);
		mBBLimitTransfer.getMinusSymbolContainer().addView(mBBLimitTransfer.getMinusSymbol());
		
	}
	
	private void configurePlusSymbolContainer(Context context, Option option){
		Random rand = new Random();  
		int indentifier = 0;  
		int seekBarPlusContainerID = rand.nextInt(10000) + indentifier; 
		
		int size  = (int) AndroidUtil.convertDipToPixel(15, context);
		mBBLimitTransfer.setPlusSymbol(new BBImageView(context));
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
		layoutParams.gravity=Gravity.CENTER;
		mBBLimitTransfer.getPlusSymbol().setLayoutParams(layoutParams);
		mBBLimitTransfer.getPlusSymbol().setImageDrawable(context.getResources().getDrawable(R.drawable.icon_plus));
		mBBLimitTransfer.getPlusSymbol().setContentDescription(context.getString(R.string.right_arrow));
		mBBLimitTransfer.getPlusSymbol().setTag(option.getValue() + "-plus");
		
		LinearLayout.LayoutParams layoutParamsContainer = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParamsContainer.weight=1.5f;
		layoutParamsContainer.gravity=Gravity.CENTER;
		
		mBBLimitTransfer.getPlusSymbolContainer().setId(seekBarPlusContainerID);
		mBBLimitTransfer.getPlusSymbolContainer().setTag(option.getName() + "-plus-container");
		mBBLimitTransfer.getPlusSymbolContainer().setGravity(Gravity.CENTER);
		mBBLimitTransfer.getPlusSymbolContainer().setLayoutParams(layoutParamsContainer);
		mBBLimitTransfer.getPlusSymbolContainer().addView(mBBLimitTransfer.getPlusSymbol());
		
	}
	
	/**
	 * The execute arguments must be, in order, a Context, the icon URL String and the target
	 * BBImageView. doInBackground returns the bitmap and view, or null if the request throws, and
	 * onPostExecute applies the bitmap on the UI thread.
	 */
	private class DownloadImageTask extends AsyncTask<Object, Integer, Object[]>{

	    @Override
	    protected void onPostExecute(Object[] result) {
	    	// The download failed, so there is no bitmap to show
	    	if (result == null) {
	    		return;
	    	}
	    	int TRANSFER_BITMAP = 0;
	    	int VIEW_ARRAY_LIST_POSITION = 1;
	    	
	    	// decodeByteArray returns null for bytes it cannot decode, so the view then gets a
	    	// null bitmap and shows no image.
	    	Bitmap bm = (Bitmap) result[TRANSFER_BITMAP];
	    	
	        ((BBImageView) result[VIEW_ARRAY_LIST_POSITION]).setImageBitmap(bm);
	    }

		@Override
		protected Object[] doInBackground(Object... array) {
			
			int CONTEXT_ARRAY_LIST_POSITON = 0;
			int URL_ARRAY_LIST_POSITION = 1;
			int VIEW_ARRAY_LIST_POSITION = 2;
			
			Bitmap bitmap =    null;
			Context context = (Context) array[CONTEXT_ARRAY_LIST_POSITON];
			String imageUrl = (String) array[URL_ARRAY_LIST_POSITION];
			BBImageView imageView = (BBImageView) array[VIEW_ARRAY_LIST_POSITION];
			
			// The request is sent through the shared ServerConnector instance with the caller's
			// context.
			ServerRequest imageRequest = ServerRequest.createAServerRequest().requestingOn(imageUrl).withinContext(context);
			try {
				byte[] data = ServerConnector.getInstance().sendRequest(imageRequest);
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);	
				return new Object[]{bitmap,imageView};
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
			
		}
	}
	
}
