/*
 * Shows four values from a string map in text views and offers a button that dumps the device log
 * to a cache file and shares it. The map arrives through the constructor and is also stored in the
 * arguments bundle under "info". onCreate reads it back from there, so onViewCreated has it even
 * after the system recreates the fragment. Sharing relies on a FileProvider whose authority is the
 * package name plus ".provider".
 */
package br.com.bb.android.app.nativo.redesign.home.ui.section;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.databinding.FragmentAcousticInfoBinding;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AcousticInfoFragment extends BaseDataBindingFragment<FragmentAcousticInfoBinding> {

    /**
     * Set by the map constructor and then replaced in onCreate by the copy kept in the arguments;
     * onViewCreated reads four keys from it.
     */
    private Map<String,String> info;

    public AcousticInfoFragment() {

    }

    public AcousticInfoFragment(Map<String, String> info) {
        this.info = info;
        // Kept in the arguments too, so a fragment the system recreates through the no-arg
        // constructor gets the map back in onCreate.
        Bundle args = new Bundle();
        // The Map interface is not Serializable, but HashMap is, so a HashMap copy is what goes
        // into the bundle; later changes to the caller's map do not reach it.
        args.putSerializable("info", new HashMap<>(info));
        setArguments(args);
    }

    public static AcousticInfoFragment newInstance(Map<String, String> info) {
        AcousticInfoFragment fragment = new AcousticInfoFragment(info);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast, because getSerializable returns a plain Serializable.
            info = (Map<String, String>) getArguments().getSerializable("info");
        }
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentAcousticInfoBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _binding.acousticUser.setText(info.get("pref_acoustic_info_user_id"));
        _binding.acousticChannel.setText(info.get("pref_acoustic_info_channel"));
        _binding.acousticAppKey.setText(info.get("pref_acoustic_info_app_key"));
        _binding.acousticIDC.setText(info.get("pref_acoustic_info_idc"));

        _binding.acousticButtonLog.setOnClickListener(v -> exportarLog());
    }

    /**
     * Builds "logcat_" plus the current millis plus ".log" in the app cache dir and turns that
     * File into a content URI through FileProvider. It then runs logcat with -d (dump the buffer
     * and exit), -v time (timestamped lines) and -f (write to that file's absolute path).
     */
    private void exportarLog() {

        Uri path = null;

        try {
            // Cria o arquivo
            File file = new File(getContext().getCacheDir(), "logcat_" + System.currentTimeMillis() + ".log");

            // Pega o path onde o arqivo do log de mensagens foi criado
            path = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file);

            // Salva as mensagens do logcat no arquivo
            Runtime.getRuntime().exec("logcat -d -v time -f " + file.getAbsolutePath());

        } catch (IOException ioe) {

        }

        // The chooser is opened only when a URI was obtained.
        if (path != null) {

            // Abre o chooser para definir como o arquivo será enviado
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, path);
            share.setType("text/plain");
            // ACTION_SEND carries the file URI in EXTRA_STREAM with a text/plain type, and the
            // chooser lets the user pick the target app.
            startActivity(Intent.createChooser(share, "Logs Acoustic"));

        }

    }

    @Override
    protected BaseViewModel getViewModel() {
        // No view model backs this screen, so the base class gets null here.
        return null;
    }

    @Override
    protected String getNameTag() {
        return "AcousticInfoFragment";
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }
}
