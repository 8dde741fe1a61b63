package br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto;

import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;
import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;
import br.com.bb.android.realmDB.model.EmpresasRlmModel;

/**
 * A company read from the local Realm cache, as a list item: id is the company code
 * (eftOriginCompanyId), name its short description, category the company's category.
 */
public class EmpresasDto extends BaseAction implements ServiciosBaseModel {
    private String id;
    private String name;
    private String label;
    private String order;
    private transient CategoryDto category;

    public EmpresasDto(EmpresasRlmModel empresa, int position) {
        super(0, position);
        this.id = empresa.getId();
        this.name = empresa.getShortDesc();
        this.label = empresa.getLabel();
        this.order = empresa.getOrder();
        if (empresa.getCompanyCategory() != null) {
            this.category = new CategoryDto(empresa.getCompanyCategory(), 0);
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getOrder() {
        return order;
    }

    public CategoryDto getCategory() {
        return category;
    }

    /**
     * Parameters of the server screen that pays this company.
     */
    @Override
    public String toTelaParams() {
        return "eftOriginCompanyId=" + id +
                (category != null ? "&sCompanyCategoryId=" + category.getId() : "");
    }
}
