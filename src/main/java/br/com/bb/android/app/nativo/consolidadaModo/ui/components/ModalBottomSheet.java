/*
 * Shows the details of one transaction entry in a bottom sheet. onCreateView inflates the layout
 * and fills each section from the entity given to the constructor, and onViewCreated then makes
 * the sheet's container transparent. Optional sections appear only when their data is present.
 * Most lookups sit in try blocks, so a failing field hides its view instead of aborting the whole
 * sheet. For refundable entries, a button passes the bank payment id to the ModoCallback, the only
 * place the sheet uses it.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.components;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.serviceConnectorSDKModo.ModoCallback;
import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity;
import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.OperationInfoList;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

public class ModalBottomSheet extends BottomSheetDialogFragment {

    public static String TAG = "ModalBottomSheet";
    /**
     * The entry on display; it is the app's own Activity entity, not the Android Activity class,
     * and it is null in an instance made by the no-arg constructor.
     */
    private Activity item;
    /**
     * Receives the cancel request from the refund button and is not used anywhere else in the
     * sheet.
     */
    private ModoCallback modoCallback;

    /**
     * Both values must be set before the sheet is shown, since onCreateView reads item at once and
     * the refund button calls modoCallback directly.
     */
    public ModalBottomSheet(Activity item, ModoCallback modoCallback){
        this.item = item;
        this.modoCallback = modoCallback;
    }

    /**
     * Used by the fragment manager when it recreates an open sheet (after a rotation, for example).
     * Such an instance has no item or callback, so it closes itself in onCreateView.
     */
    public ModalBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null means no view exists, so the fragment framework skips onViewCreated for
        // this closing instance.
        if (item == null) {
            dismiss();
            return null;
        }
        View v = inflater.inflate(R.layout.consolidada_detalle_transaccion_modal,container, false);
        try {
            // An exception while setting up the Picasso request leaves the icon INVISIBLE, so it
            // still takes its space, unlike the bank images below, which use GONE.
            Picasso.get().load(item.getImageUrlTo()).into((ImageView)v.findViewById(R.id.imageviewIcon));
            v.findViewById(R.id.imageviewIcon).setVisibility(View.VISIBLE);
        }catch(Exception e){
            v.findViewById(R.id.imageviewIcon).setVisibility(View.INVISIBLE);
        }
        ((TextView)v.findViewById(R.id.TextViewNombre)).setText(this.item.getMerchantName());

        ((TextView)v.findViewById(R.id.textMonto)).setText(Html.fromHtml(item.getAmmountFormatted(getContext())));
        ((TextView)v.findViewById(R.id.TextViewAccion)).setText(item.getOperationTypeFormatted(getContext()));

        try{

            // The origin bank image and name are shown or hidden together; a null image string
            // throws on isEmpty, and the catch then hides both, the same as an empty string.
            if(!item.getFromBankImage().isEmpty()){
                Picasso.get().load(item.getFromBankImage()).into((ImageView)v.findViewById(R.id.imageBancoOrigen));
                ((TextView)v.findViewById((R.id.nombreBancoOrigen))).setText(item.getFromBankName(getContext()));
                v.findViewById(R.id.imageBancoOrigen).setVisibility(View.VISIBLE);
                ((TextView)v.findViewById((R.id.nombreBancoOrigen))).setVisibility(View.VISIBLE);
            }else{
                v.findViewById(R.id.imageBancoOrigen).setVisibility(View.GONE);
                ((TextView)v.findViewById((R.id.nombreBancoOrigen))).setVisibility(View.GONE);
            }
        } catch(Exception e){
            v.findViewById(R.id.imageBancoOrigen).setVisibility(View.GONE);
            ((TextView)v.findViewById((R.id.nombreBancoOrigen))).setVisibility(View.GONE);
        }
        try{
            // The destination image is loaded without any check; only a thrown exception hides it,
            // and its name is handled on its own below.
            Picasso.get().load(item.getToBankImage()).into((ImageView)v.findViewById(R.id.imageBancoDestino));
            v.findViewById(R.id.imageBancoDestino).setVisibility(View.VISIBLE);
        } catch(Exception e){
            v.findViewById(R.id.imageBancoDestino).setVisibility(View.GONE);
        }
        try{
            // The name is fetched once for the empty check and again for the text; an empty name
            // or any exception hides the view.
            if(item.getToBankName(getContext()).isEmpty()){
                v.findViewById(R.id.nombreBancoDestino).setVisibility(View.GONE);
            }else{
                ((TextView)v.findViewById((R.id.nombreBancoDestino))).setText(item.getToBankName(getContext()));
                v.findViewById(R.id.nombreBancoDestino).setVisibility(View.VISIBLE);
            }
        } catch(Exception e){
            e.printStackTrace();
            v.findViewById(R.id.nombreBancoDestino).setVisibility(View.GONE);
        }

        // Caption, bank description, payment id and reference are each shown only when non-empty;
        // otherwise the view keeps the visibility the layout gives it.
        if(!item.getCaptionText().toString().isEmpty()){
            ((TextView)v.findViewById(R.id.captionText)).setText(item.getCaptionText());
            v.findViewById(R.id.captionText).setVisibility(View.VISIBLE);
        }

        if(item.getBankDescription() != null && !item.getBankDescription().isEmpty()){
            ((TextView)v.findViewById(R.id.nombreBanco)).setText(item.getBankDescription());
            ((TextView)v.findViewById(R.id.nombreBanco)).setVisibility(View.VISIBLE);
        }

        try{
            // Any exception from formatting the installments is ignored, which leaves that view as
            // the layout set it.
            if(item.getInstallmentesFormatted(getContext()) != null && !item.getInstallmentesFormatted(getContext()).isEmpty()){
                ((TextView)v.findViewById(R.id.cantidadCuotas)).setText(item.getInstallmentesFormatted(getContext()));
                ((TextView)v.findViewById(R.id.cantidadCuotas)).setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
        }
        if(!item.getIDPaymentFormatted(getContext()).isEmpty()) {
            ((TextView)v.findViewById(R.id.idDePago)).setText(item.getIDPaymentFormatted(getContext()));
            ((TextView) v.findViewById(R.id.idDePago)).setVisibility(View.VISIBLE);
        }
        if(!item.getRefPaymentFormatted(getContext()).isEmpty()) {
            ((TextView)v.findViewById(R.id.idReferencia)).setText(item.getRefPaymentFormatted(getContext()));
            v.findViewById(R.id.idReferencia).setVisibility(View.VISIBLE);
        }

        ((TextView)v.findViewById(R.id.textViewtime)).setText(this.item.getDateFormatted(getContext()));
        // Builds text of the form "El <date> a las <hour>"; if either getter throws, the date line
        // is hidden instead.
        try{
            ((TextView)v.findViewById(R.id.fechaPago)).setText("El " + item.getStringDate() + " a las " + item.getHourDate());
        }catch (Exception e){
            ((TextView)v.findViewById(R.id.fechaPago)).setVisibility(View.GONE);
        }

        // Cashback entries show store details from the operation info, or nothing when it is null;
        // other entries may put a loan description in the same storeName view, so the two never
        // appear together.
        if(item.isCashBack()){
            OperationInfoList mOperationInfoList = item.getOperationInfo();
            if(mOperationInfoList != null){
                try{
                    Picasso.get().load(mOperationInfoList.getStoreImgUrl()).into((ImageView)v.findViewById(R.id.imageStore));
                    v.findViewById(R.id.imageStore).setVisibility(View.VISIBLE);
                } catch(Exception e){
                    v.findViewById(R.id.imageStore).setVisibility(View.GONE);
                }
                ((TextView)v.findViewById(R.id.storeName)).setText(mOperationInfoList.getStoreName());
                v.findViewById(R.id.storeName).setVisibility(View.VISIBLE);
                ((TextView)v.findViewById(R.id.storeAmmount)).setText(Html.fromHtml(mOperationInfoList.getAmmountFormatted(getContext())));
                ((TextView)v.findViewById(R.id.storeAmmount)).setVisibility(View.VISIBLE);

                ((TextView)v.findViewById(R.id.DateStore)).setText(Html.fromHtml("El " + mOperationInfoList.getStringDate()+" a las " + mOperationInfoList.getHourDate()));
                v.findViewById(R.id.DateStore).setVisibility(View.VISIBLE);
            }
        }else if(!item.getLoanDescription().isEmpty()){
            ((TextView)v.findViewById(R.id.storeName)).setText(item.getLoanDescription());
            v.findViewById(R.id.storeName).setVisibility(View.VISIBLE);
        }

        // The cancel button appears only for refundable entries; a tap hands the bank payment id
        // to the callback, and the listener itself does not dismiss the sheet.
        if(item.canRefund()){
            v.findViewById(R.id.ButtonDeseaCancelar).setVisibility(View.VISIBLE);
            v.findViewById(R.id.ButtonDeseaCancelar).setOnClickListener(vw -> {
                modoCallback.cancelarCompra(item.getBankPaymentId());
            });
        } else {
            v.findViewById(R.id.ButtonDeseaCancelar).setVisibility(View.GONE);
        }

        // Cancellations show all three status views. ANNULED or REFUNDED, in any case, get the
        // success texts. APPROVED swaps in the error icon and the failure texts. Any other status
        // keeps the layout's default icon and text.
        if(item.isCancellation()){
            v.findViewById(R.id.imageCancelacionStatus).setVisibility(View.VISIBLE);
            v.findViewById(R.id.nombreCancelacionDetail).setVisibility(View.VISIBLE);
            v.findViewById(R.id.nombreCancelacionStatus).setVisibility(View.VISIBLE);
            if(item.getmStatus().equalsIgnoreCase("ANNULED") || item.getmStatus().equalsIgnoreCase("REFUNDED")){
                ((TextView)v.findViewById(R.id.nombreCancelacionStatus)).setText("Cancelación exitosa");
                ((TextView)v.findViewById(R.id.nombreCancelacionDetail)).setText("Tu cancelación se realizó exitosamente");
            }
            if(item.getmStatus().equalsIgnoreCase("APPROVED")){
                ((ImageView)v.findViewById(R.id.imageCancelacionStatus)).setImageDrawable(getContext().getResources().getDrawable(R.drawable.modo_icon_error));
                ((TextView)v.findViewById(R.id.nombreCancelacionStatus)).setText("No pudimos cancelar tu compra");
                ((TextView)v.findViewById(R.id.nombreCancelacionDetail)).setText("Podés avisar en caja para intentar nuevamente.");
            }
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment's view sits inside a container that the bottom sheet dialog supplies;
        // clearing that container's tint and background lets only the inflated layout's own
        // background show.
        View containerSheet = (View)view.getParent();
        containerSheet.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        containerSheet.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        containerSheet.setBackgroundColor(Color.TRANSPARENT);
    }
}
