/*
 * Provides fixed screen definitions and remote calls for the Afip payment flow. The constructor
 * takes the context from Core and builds the Retrofit API from it; the API is then used only by
 * getPagoFinal and getDeudasAfipMasCuentasDebito. Each action carries a PageType, and every
 * PageType used in the home and VEP action lists also appears exactly once in getBaseAfipPages,
 * where that page's title, label and hint are defined. The alias pages are kept in a separate list
 * and are told apart by ALIAS_CREATE and ALIAS_EDIT.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.repository;

import android.content.Context;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.PagoDeServicios.model.BaseAfipPage;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PageType;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PagosAfipAction;
import br.com.bb.android.app.nativo.redesign.base.core.Core;
import br.com.bb.android.models.BaseResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.api.PagoServiciosAfipServiceApi;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PagosAfipServiceRepositoryImp implements PagosAfipServiceRepository {

    private Context context;
    private PagoServiciosAfipServiceApi serviceApi;

    public PagosAfipServiceRepositoryImp() {
        this.context = Core.getInstance().context;
        // The context has to be assigned first, because the Retrofit singleton is obtained from
        // it.
        this.serviceApi = RetrofitSingleton.getInstance(this.context).create(PagoServiciosAfipServiceApi.class);
    }

    @Override
    public List<PagosAfipAction> getAfipHomeActions() {
        // Four home actions share the same icons and use the same string as both title and
        // subtitle; only the PageType tells them apart.
        return Arrays.asList(
                new PagosAfipAction(R.drawable.ic_pago_afip, R.drawable.ic_chevron_right_grey, "VEP", "VEP", PageType.SEA_VEP),
                new PagosAfipAction(R.drawable.ic_pago_afip, R.drawable.ic_chevron_right_grey, "Monotributo", "Monotributo", PageType.MTTF),
                new PagosAfipAction(R.drawable.ic_pago_afip, R.drawable.ic_chevron_right_grey, "Autónomos", "Autónomos", PageType.SUSS),
                new PagosAfipAction(R.drawable.ic_pago_afip, R.drawable.ic_chevron_right_grey, "Casas particulares", "Casas particulares", PageType.CCPP)
        );
    }

    @Override
    public List<PagosAfipAction> getAfipVepActions() {
        // The third entry uses a different person icon from the first two.
        return Arrays.asList(
                new PagosAfipAction(R.drawable.ic_person_pago_afip, R.drawable.ic_chevron_right_grey, "VEP Propio y generado por mi", "Propio y generado por mi", PageType.SEA_PROPIO),
                new PagosAfipAction(R.drawable.ic_person_pago_afip, R.drawable.ic_chevron_right_grey, "VEP Propio y generado por otra persona", "Propio y generado por otra persona", PageType.SEA_PROPIO_GENERADO_X_OTRO),
                new PagosAfipAction(R.drawable.ic_persons_pago_afip, R.drawable.ic_chevron_right_grey, "VEP De otra persona y generado por mi", "De otra persona y generado por mi", PageType.SEA_DE_OTRO_GENERADO_X_MI)
        );
    }

    @Override
    public List<BaseAfipPage> getBaseAliasPage() {
        // Both pages share the title "ALIAS"; callers tell them apart only by PageType.
        return Arrays.asList(
                new BaseAfipPage(
                        "ALIAS",
                        "¿Querés crear un alias del servicio para identificarlo en próximos pagos?",
                        "Ingresá el alias del servicio (Opcional)",
                        PageType.ALIAS_CREATE
                ),
                new BaseAfipPage(
                        "ALIAS",
                        "¿Querés modificar el alias del servicio?",
                        "Nuevo alias del servicio (Opcional)",
                        PageType.ALIAS_EDIT
                )
        );
    }

    @Override
    public List<BaseAfipPage> getBaseAfipPages() {
        // The order here differs from the action lists, so match entries by PageType, not by
        // position.
        return Arrays.asList(
                new BaseAfipPage("VEP", "", "", PageType.SEA_VEP),
                    new BaseAfipPage("Monotributo", "CUIT:", "Ingresá el CUIT", PageType.MTTF),
                    new BaseAfipPage("Autónomos", "CUIL/CUIT:", "Ingresá el CUIT", PageType.SUSS),
                    new BaseAfipPage("Casas particulares", "CUIL/CUIT del empleador:", "Ingresá el CUIT", PageType.CCPP),
                    new BaseAfipPage("VEP Propio y generado por mi", "VEP", "", PageType.SEA_PROPIO),
                    new BaseAfipPage("VEP Propio y generado por otra persona", "CUIL/CUIT del generador del VEP en AFIP:", "Ingresá el CUIL/CUIT", PageType.SEA_PROPIO_GENERADO_X_OTRO),
                    new BaseAfipPage("VEP De otra persona y generado por mi", "CUIL/CUIT del contribuyente con deuda en AFIP: ", "Ingresá el CUIL/CUIT", PageType.SEA_DE_OTRO_GENERADO_X_MI)
        );
    }

    @Override
    public Call<BaseResponse> getPagoFinal(Map<String, String> body) {
        // The map is passed to the API as given; this class adds no keys and checks none.
        return this.serviceApi.getPagoFinal(body);
    }

    @Override
    public Call<BaseResponse> getDeudasAfipMasCuentasDebito(String prestacion, boolean origem, String cuit) {
        // Arguments are passed by position, so the parameter names here, which differ from the
        // interface, do not change which value goes where.
        return this.serviceApi.getDeudasAfipMasCuentasDebito(prestacion, origem, cuit);
    }

    @Override
    public Context getContext() {
        return this.context;
    }
}
