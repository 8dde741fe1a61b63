/*
 * Shows the latest messages of a relationship as a list inside a Facebank tab. onCreateView builds
 * a vertical root holding a loading container and a ListView, then starts the FaceBankService
 * request. A spinner is sized to the root once the first layout pass gives its dimensions. The
 * service reports back through onFinishLoadFaceBankService, which moves to the UI thread. There it
 * either clears the root and shows an error toast, or swaps in the message list and refreshes the
 * adapter.
 */
package br.com.bb.android.app.facebank.tab.content;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.FaceBankService;
import br.com.bb.android.app.facebank.FacebankFragment;
import br.com.bb.android.app.facebank.FragmentState;
import br.com.bb.android.app.facebank.HandleActionInFacebankTabs;
import br.com.bb.android.app.facebank.OnFinishLoadFaceBankService;
import br.com.bb.android.app.parser.facebank.BBFaceBankMessage;
import br.com.bb.android.app.parser.facebank.BBServerError;
import br.com.bb.android.app.parser.facebank.GenericBean;
import br.com.bb.android.app.parser.facebank.InfoListaDeUltimasMensagens;
import br.com.bb.android.listener.OnLayoutItemClickListener;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;

import java.util.ArrayList;
import java.util.List;

public class MessageContentFragment extends FacebankTabFragment implements OnFinishLoadFaceBankService {
	private ListView mList;
	/**
	 * Replaced, not filled, when the load succeeds. It stays empty until then, so the list shows
	 * no rows.
	 */
	private List<BBFaceBankMessage> mData;
	private ArrayAdapter<BBFaceBankMessage> mAdapter;
	private LinearLayout mRoot;
	private LinearLayout mContainerLoading;
	/**
	 * True while the spinner is in place; keeps showWaitIndicator from adding a second one.
	 */
	private boolean mIsWaiting;
	private ActionCallback mActionCallback;
	public static int sSegmentedColor;
	/**
	 * Root size from the first layout pass. It is 0 until then, which also makes the list padding
	 * 0 if the load finishes first.
	 */
	private int mWidthContainer;
	private int mHeightContainer;
	

	public MessageContentFragment(){
		super();
	}
	public MessageContentFragment(ActionCallback actionback){
		super();
		mActionCallback = actionback;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		BBLog.d("MSG",this.toString());
		mData = new ArrayList<BBFaceBankMessage>();

		mRoot  = new LinearLayout(getActivity());
		mRoot .setOrientation(LinearLayout.VERTICAL);
		mRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mContainerLoading = new LinearLayout(getActivity());
		mRoot.addView(mContainerLoading);
		
		// The root has no size until it is laid out, so the spinner is sized in a one-shot
		// listener that removes itself after the first pass.
		mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                
                mWidthContainer = mRoot.getWidth();
                mHeightContainer = mRoot.getHeight();
                showWaitIndicator(mWidthContainer,mHeightContainer);
                
                mRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                
            }
        });

		// Layout resource 0 is never inflated, because getView builds MessageItem rows itself.
		// getCount reads the mData field rather than the adapter's own list, so replacing mData
		// and notifying is enough to redraw.
		mAdapter = new ArrayAdapter<BBFaceBankMessage>(getActivity(), 0) {
			@Override
			public View getView(int position, View convertView, final ViewGroup parent) {
				// A recycled row is always a MessageItem, since this adapter only creates those.
				MessageItem item = (MessageItem) convertView;
				if(item == null) {
					item = new MessageItem(getActivity(),parent);
					// The listener is attached once per new row and finds its message through the
					// position tag, so it follows the row through recycling.
					item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							BBFaceBankMessage bbFaceBankMessage = mData.get(((Integer)v.getTag()).intValue());
							final OnLayoutItemClickListener builder =
								OnLayoutItemClickListener.BUILDER
								.withAction(bbFaceBankMessage.getAction())
								.withCallbackRenderer(mActionCallback)
								.build();
							builder.onClick(v);
						}
					});
				}
				// Recycled views must point to the position they currently show
				item.setTag(Integer.valueOf(position));
				item.update(mData.get(position));
				return item;
			}

			@Override
			public int getCount() {
				return mData.size();
			}
		};
		
		mList = new ListView(getActivity());
		mRoot.addView(mList);
		
		mList.setAdapter(mAdapter);
		
		// The result of this request arrives in onFinishLoadFaceBankService, with this fragment as
		// the listener.
		FaceBankService loaderList  = new FaceBankService("servico/ServicoListaUltimasMensagens/listarUltimasMensagensDeUmRelacionamento", getActivity(), InfoListaDeUltimasMensagens.class);
		loaderList.loadBean(this, null, mActionCallback,null,0);
		
		
		return mRoot;
	}

	@Override
	public String getTitle(final Context context) {
		return context.getString(R.string.fb_message);
	}

	@Override
    public void resetParametters() {
        
    }
	
	/**
	 * The first call adds a large centered spinner and sets the container to the given size. Later
	 * calls while waiting only resize it. With no activity attached, the first call does nothing.
	 */
	private void showWaitIndicator(int widht, int heigth) {
		if(!mIsWaiting) {
			if(getActivity() != null) {
				final ProgressBar progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleLarge);
				final RelativeLayout.LayoutParams llpProgress = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				llpProgress.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				final LinearLayout.LayoutParams llpContainerProgress = new LinearLayout.LayoutParams(widht, heigth);
				mContainerLoading.addView(progressBar, llpProgress);
				mContainerLoading.setLayoutParams(llpContainerProgress);
				mContainerLoading.setGravity(Gravity.CENTER);
				mIsWaiting = true;
			}
		}
		else {
			final LinearLayout.LayoutParams llpContainerProgress = new LinearLayout.LayoutParams(widht, heigth);
			mContainerLoading.setLayoutParams(llpContainerProgress);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// After a configuration change the root is laid out again, so another one-shot listener
		// resizes the spinner container to the new root size.
		mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                
                showWaitIndicator(mRoot.getWidth(),mRoot.getHeight());
                
                mRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                
            }
        });
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onFinishLoadFaceBankService(final GenericBean bean, final ActionCallback actionCallback, final View view, final Bitmap clientImage, final String clientName, final int spanId) {
		// The callback from the service replaces the stored one and is used by later row clicks.
		mActionCallback = actionCallback;
		if(getActivity() != null){
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The fragment may be detached between posting and running, so the activity is
					// checked again.
					if (getActivity() == null) {
						return;
					}
					// Left padding is 4.5% of the root width; for example, 1000 px gives 45 px,
					// the same fraction MessageItem takes off its balloon width.
					mList.setPadding((int)((float)mWidthContainer * 0.045f), 0, 0, 0);
					// A server error and a null bean both stop waiting, clear the root and toast a
					// message. They re-enable the tab only when the fragment sits in one. The
					// toast shows the server's own text or a generic communication error.
					if (bean instanceof BBServerError){
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mIsWaiting = false;
								if(isAddedInTab())
									FacebankFragment.changeStateTab(true);
								mRoot.removeAllViews();
								Toast.makeText(getActivity(), ((BBServerError)bean).getMensagemDeErro(), Toast.LENGTH_LONG).show();
							}
						});
					}
					else if (bean == null ){
						mIsWaiting = false;
						if (isAddedInTab())
							FacebankFragment.changeStateTab(true);
						mRoot.removeAllViews();
						Toast.makeText(getActivity(), getString(R.string.fb_erro_na_comunicacao), Toast.LENGTH_LONG).show();
					}
					else {
						// Any other bean type is ignored and leaves the spinner in place.
						if (bean instanceof InfoListaDeUltimasMensagens) {
							FacebankFragment.changeStateTab(true);
							mRoot.removeView(mContainerLoading);
							mIsWaiting = false;
							
							// set new list and notifiy to ListView for update.
							mData = ((InfoListaDeUltimasMensagens) bean).getMessagesList();
							mAdapter.notifyDataSetChanged();
						}
					}
				}
			});
		}
	}

	@Override
	public FragmentState saveState() {
		// Saves only the fragment class; nothing about the loaded list is kept, and restoreState
		// reads nothing back.
		return new FragmentState(getClass());
	}

	@Override
	public void restoreState(FragmentState fragmentState) {
	}

	@Override
	public void updateActionCallback(final ActionCallback actionCallback,HandleActionInFacebankTabs onClickAddRelationship) {
		mActionCallback = actionCallback;
	}

	@Override
	public String getTabTag() {
		return "tabMessage";
	}
	
}
