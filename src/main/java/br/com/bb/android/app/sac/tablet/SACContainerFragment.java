/*
 * Tablet side fragment that hosts the SAC menu and keeps its own back stack list, whose bottom
 * entry is the fragment itself. Menu items swap a SACWebviewFragment for a route into
 * flReplacementContainer. The protocol item and addTransactionalFragment bring in other screens,
 * and every screen shown is appended to mBackStack. onBackPressed pops while more than one entry
 * remains. Popping first lets a web fragment handle back itself, then shows the previous entry, or
 * rebuilds the menu when only this fragment is left.
 */
package br.com.bb.android.app.sac.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.utils.AndroidUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SACContainerFragment extends SideFragment {

	public static final String TAG =
			SACContainerFragment.class.getSimpleName();

	private static final String TELA = "tela/Login/informativoUsuarioSemSenha";

	private FrameLayout mReplacementLayout;

	private ViewGroup mSACView;

	private View rootView;

	/**
	 * Holds every screen shown over the menu, in display order; index 0 is this fragment, added in
	 * onCreate.
	 */
	private ArrayList<Fragment> mBackStack = new ArrayList<Fragment>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBackStack.add(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params on the layout's root element are not
		// applied; the caller attaches the returned view.
		rootView = inflater.inflate(R.layout.external_container_layout, null);
		mReplacementLayout = (FrameLayout) rootView.findViewById(R.id.flReplacementContainer);

		addMainView();
		return rootView;
	}

	private void addMainView() {
		// attachToRoot true returns mReplacementLayout, so mSACView is the container holding the
		// menu.
		mSACView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.activity_sac, mReplacementLayout, true);
		configureFields();
	}

	private void configureFields() {
		TextView tvComSenha = (TextView) mSACView.findViewById(R.id.sac_cliente_com_senha_text);
        TextView tvSemSenha = (TextView) mSACView.findViewById(R.id.sac_cliente_sem_senha_text);
        TextView tvOutrosCanais = (TextView) mSACView.findViewById(R.id.sac_outros_canais);
        TextView tvSenhaOitoDigitos = (TextView) mSACView.findViewById(R.id.sac_cadastro_senha);

		configureTvComSenha(tvComSenha);
		configureTvSemSenha(tvSemSenha);
		configureOutrosCanais(tvOutrosCanais);
		configureSenhaOitoDigitos(tvSenhaOitoDigitos);
	}

	private void configureTvComSenha(TextView tvComSenha) {
		tvComSenha.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The route is appended to the server's SAC base address by SACWebView.
				addWebViewFragment("cliente-com-senha");
			}
		});
	}

	private void configureTvSemSenha(TextView tvSemSenha) {
		tvSemSenha.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				addWebViewFragment("cliente-sem-senha");
			}
		});
	}

	private void configureOutrosCanais(TextView tvOutrosCanais) {
		tvOutrosCanais.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				addWebViewFragment("canais-atendimento");
			}
		});
	}

	private void configureSenhaOitoDigitos(TextView tvSenhaOitoDigitos) {
		tvSenhaOitoDigitos.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Unlike the phone activity, the action callback comes from the protocol
					// registered for TELA in ProtocolsConfig. Any exception is logged and the
					// click does nothing more.
					String url = ProtocolsConfig.getInstance().findPattern(TELA);
					ProtocolAccessor protocol = new ProtocolAccessor(url, getActivity());
					protocol.getProtocolHandler()
                            .handle(getActivity(),
                                    ProtocolsConfig.getInstance().getProtocol(TELA).getActionCallback(getActivity(), TELA),
                                    TELA, new HashMap<>(), null);
				} catch (Exception e) {
					BBLog.e(SACContainerFragment.TAG, "execute.", e);
				}
			}
		});
	}

	@Override
	public void addTransactionalFragment(TransactionalFragment<BaseLoginContainerActivity> fragment) {
		// A 32dp margin is converted to pixels; at a density of 2 that is 64, so an 800px
		// container gives the fragment a target width of 736. The width is 0 if the container has
		// not been laid out yet.
		int margins = (int) AndroidUtil.convertDipToPixel(32f, getActivity());

		fragment.setTargetAreaWidth(mReplacementLayout.getWidth() - margins);
		// The screen identifier becomes the fragment's tag, which is what the return-action search
		// in resolveBackstackFragmentToBackStack compares against.
		String screenIdentifier = fragment.getArgumentLoadedScreen().getScreenIdentifier();

		getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.flReplacementContainer, fragment, screenIdentifier)
				.commit();

		resolveBackstackFragmentToBackStack(fragment);
	}

	/**
	 * With no return action the fragment is simply appended. Otherwise entries are copied up to
	 * and including the first whose tag matches the action case-insensitively, and the stack is
	 * cut to that prefix. For example, [this, A "x", B "y"] with action "X" gives [this, A, new].
	 * If nothing matches, the stack is emptied, this fragment included, and holds only the new
	 * fragment.
	 */
	private void resolveBackstackFragmentToBackStack(TransactionalFragment<BaseLoginContainerActivity> fragment) {
		String returnAction = fragment.getReturnAction();
		boolean afterPopped = true;
		ArrayList<Fragment> backstackAux = new ArrayList<Fragment>();
		if (returnAction != null) {
			afterPopped = false;
			for (Fragment backstackFragment : mBackStack) {
				if (backstackFragment.getTag() != null &&
						backstackFragment.getTag().toLowerCase().equals(returnAction.toLowerCase())) {
					backstackAux.add(backstackFragment);
					afterPopped = true;
					break;
				}
				backstackAux.add(backstackFragment);
			}

			mBackStack.clear();
			if (afterPopped) {
				mBackStack.addAll(backstackAux);
			}
		}

		mBackStack.add(fragment);
	}

	protected void popBackstack() {

		// Assumes at least one entry; onBackPressed calls this only when there are more than one.
		Fragment currentBackstackFragment = mBackStack.get(mBackStack.size() - 1);
		boolean backPressed = false;

		// A web fragment gets the press first, for example to go back in its page history; if it
		// consumes it, nothing is popped.
		if (currentBackstackFragment instanceof SACWebviewFragment) {
			backPressed = ((SACWebviewFragment) currentBackstackFragment).onBackPressed();
		}

		if (!backPressed) {
			mBackStack.remove(mBackStack.size() - 1);

			// With more than one entry left, the new top is shown again. With only this fragment
			// left, the popped screen is removed and the menu rebuilt. An empty list is treated as
			// an error.
			if (mBackStack.size() > 1) {
				getActivity().getSupportFragmentManager().beginTransaction()
						.replace(R.id.flReplacementContainer, mBackStack.get(mBackStack.size() - 1))
						.commit();
			} else if (mBackStack.size() == 1) {
				getActivity().getSupportFragmentManager().beginTransaction()
						.remove(currentBackstackFragment)
						.commit();
				// Clears views left in the container before the menu is inflated again.
				mReplacementLayout.removeAllViews();
				addMainView();
			} else {
				throw new RuntimeException("SAC Fragment. Backstack Underflow");
			}
		}
	}

	@Override
	public void setFragmentLandscapeScreenMode(SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode) {
	}

	@Override
	public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
		// Returns null; this fragment keeps no landscape mode.
		return null;
	}

	/**
	 * Returns the whole container view, not only the menu.
	 */
	public View getSACView() {
		return rootView;
	}

	public void addWebViewFragment(String path) {
		// Added without a tag, so the return-action search never matches a web fragment.
		SACWebviewFragment fragment = new SACWebviewFragment(path);
		getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.flReplacementContainer, fragment)
				.commit();
		mBackStack.add(fragment);
	}

	@Override
	public boolean onBackPressed() {
		// Returns false when only this fragment remains, leaving the press to the caller.
		if (mBackStack.size() > 1) {
			popBackstack();
			return true;
		}
		return false;
	}
}
