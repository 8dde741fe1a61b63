/*
 * Shows a payment receipt passed in the arguments, then lets the user share it as a PDF. onCreate
 * reads the ComprobanteNativoDto and asks the activity-scoped PatagoniaActivityViewModel for the
 * header image by key. setUpView, run from onViewCreated, fills the title, the optional legend and
 * a list of rows, and may request the footer image too. The imgLd observer receives a map keyed by
 * image name, decodes the matching base64 string into the header or footer ImageView, and uses a
 * bundled drawable when that fails. Sharing inflates a second binding, copies the shown content
 * into it, renders it to a PDF through Util.viewToPDF and opens a share chooser for the returned
 * Uri.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view.invoice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentComprobanteBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.ComprobanteAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.core.utils.Util;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;
import br.com.bb.android.models.nativo.comprobante.dto.ComprobanteNativoDto;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.android.utils.StringUtil;

import com.bumptech.glide.Glide;

public class ComprobanteFragment extends BaseDataBindingFragment<FragmentComprobanteBinding> implements OnActionClickListener {

    /**
     * Scoped to the activity, so image requests made here and the imgLd results are shared with
     * other fragments of the same activity.
     */
    private PatagoniaActivityViewModel viewModel;
    /**
     * Stays null when the fragment has no arguments; setUpView then leaves the layout unfilled and
     * does not attach the share listener.
     */
    private ComprobanteNativoDto comprobante;
    ComprobanteAdapter adapter;

    /**
     * Rebuilt on every share, so the PDF reflects what is on screen at that moment.
     */
    FragmentComprobanteBinding comprobanteBindingClone;


    @Override
    protected String getNameTag() {
        return "ComprobanteFragment";
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Expects a nested "data" bundle whose "ComprobanteNativoDto" entry is cast directly
            // to the DTO type.
            comprobante = (ComprobanteNativoDto) getArguments().getBundle("data").get("ComprobanteNativoDto");
        }

        viewModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);

        // The header image is always requested; the footer image is requested later only when
        // mostrarImgPagoMisCuentas is true.
        viewModel.getBase64Img("IMAGEN_COMPROBANTE_PRUEBA1");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);

        setUpView();
    }

    private void setUpView() {
        if (comprobante != null) {

            if (comprobante.mostrarImgPagoMisCuentas()) {
                viewModel.getBase64Img("IMAGEN_COMPROBANTE_PRUEBA2");
            }

            _binding.comprobanteHeaderTxt.setText(comprobante.getTitulo());
            if (!StringUtil.isEmptyString(comprobante.getLeyenda())) {
                _binding.comprobanteFooterTxt.setText(comprobante.getLeyenda());
            }

            // Rows come from getListFromMap, and the same adapter instance is later reused by the
            // PDF copy.
            adapter = new ComprobanteAdapter(comprobante.getListFromMap());
            _binding.comprobanteRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            _binding.comprobanteRecyclerView.setAdapter(adapter);

            _binding.shareButtonInvoice.setOnClickListener(v -> showBottomDialogReceipt());
        }

    }


    @Override
    protected void observables() {
        super.observables();

        // The header key is checked first. If one emitted map holds both keys, only the header
        // image is set for that emission. A null map is ignored.
        viewModel.imgLd.observe(getViewLifecycleOwner(), bitmap -> {
            if (bitmap != null) {
                if (bitmap.containsKey("IMAGEN_COMPROBANTE_PRUEBA1")) {
                    setUpImage(bitmap.get("IMAGEN_COMPROBANTE_PRUEBA1"), _binding.comprobanteHeaderImg,R.drawable.bp_logo_header_bar);
                } else if (bitmap.containsKey("IMAGEN_COMPROBANTE_PRUEBA2")) {
                    setUpImage(bitmap.get("IMAGEN_COMPROBANTE_PRUEBA2"), _binding.comprobanteFooterImg,R.drawable.pagomiscuentas);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private FragmentComprobanteBinding viewBindingClone() {

        // Inflated without a parent, so it is a detached layout that only feeds the PDF renderer.
        // Drawables and texts are copied from the live binding field by field.
        comprobanteBindingClone = FragmentComprobanteBinding.inflate(getLayoutInflater());

        comprobanteBindingClone.comprobanteHeaderImg.setImageDrawable(_binding.comprobanteHeaderImg.getDrawable());
        comprobanteBindingClone.comprobanteHeaderTxt.setText(_binding.comprobanteHeaderTxt.getText());

        comprobanteBindingClone.comprobanteFooterImg.setImageDrawable(_binding.comprobanteFooterImg.getDrawable());
        comprobanteBindingClone.comprobanteFooterTxt.setText(_binding.comprobanteFooterTxt.getText());

        // The adapter is shared, not copied, so the PDF shows the same rows as the screen.
        comprobanteBindingClone.comprobanteRecyclerView.setAdapter(_binding.comprobanteRecyclerView.getAdapter());

        return comprobanteBindingClone;

    }

    private void sharePdf() {
        // The share MIME type is derived from the last path segment of the Uri returned here. No
        // Uri means no PDF was written, and nothing is shared.
        Uri mUri = Util.viewToPDF(requireContext(), "Comprobante", viewBindingClone());
        // No Uri means no PDF was produced, so the chooser is never opened.
        if (mUri == null) return;

        new ShareCompat.IntentBuilder(requireContext())
                .setType(AndroidUtil.getMimeFromFileName(mUri.getLastPathSegment()))
                .setChooserTitle("Compartir: ")
                .setStream(mUri)
                .startChooser();

    }


    @Override
    public String getTitle(Context mContext) {
       return getString(R.string.app_share_receipt);
    }

    /**
     * Configura la action bar del header con un título fijo; los parámetros recibidos se ignoran.
     */
    @Override
    protected void setupActionBar(Object... header) {
        super.setupActionBar(getString(R.string.app_share_receipt));
    }

    private void showBottomDialogReceipt() {

        sharePdf();

    }


    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentComprobanteBinding.inflate(inflater, container, attachToParent);
    }


    /**
     * Row actions are ignored on this screen.
     */
    @Override
    public void onActionClick(BaseAction action) {

    }


    /**
     * Decodes the base64 string into a bitmap (the call passes 500) and loads it with Glide. If
     * decoding or loading throws, the default drawable is loaded into the same view instead.
     * Example: the header uses bp_logo_header_bar and the footer uses pagomiscuentas as the
     * default.
     */
    private void setUpImage(String imageBase64, ImageView imageView, int defaultDrawable) {
        try {
            Glide.with(requireContext()).load(GraphicsUtil.convertBase64ToBitmap(imageBase64, 500)).into(imageView)
                    .onLoadFailed(ResourcesCompat.getDrawable(getResources(), defaultDrawable, null));
        } catch (Exception e) {
            Glide.with(requireContext()).load(ResourcesCompat.getDrawable(getResources(),defaultDrawable,null)).into(imageView)
                    .onLoadFailed(ResourcesCompat.getDrawable(getResources(),defaultDrawable,null));
        }
    }
}
