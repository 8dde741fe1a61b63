package br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto;

import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;
import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;
import br.com.bb.android.realmDB.model.CompanyCategory;

/**
 * A company category read from the local Realm cache, as a list item: id is the category code
 * (sCompanyCategoryId), name its short description.
 */
public class CategoryDto extends BaseAction implements ServiciosBaseModel {
    private String id;
    private String name;
    private String order;

    public CategoryDto(CompanyCategory companyCategory, int position) {
        super(0, position);
        this.id = companyCategory.getsCompanyCategoryId();
        this.name = companyCategory.getShortDesc();
        this.order = companyCategory.getOrder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrder() {
        return order;
    }

    @Override
    public String toTelaParams() {
        return "sCompanyCategoryId=" + id;
    }
}
