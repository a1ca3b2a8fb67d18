package com.zenmevia.objects;

/**
 * One row of the STP / disposal site list: Flag 1 is an STP, 2 a disposal site.
 */
public class tblmstdisposalsite {
    private int ID;
    private String DisposalSiteandSTPName;
    private int Flag;

    public void setID(int iD) {
        ID = iD;
    }

    public void setDisposalSiteandSTPName(String disposalSiteandSTPName) {
        DisposalSiteandSTPName = disposalSiteandSTPName;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }
}
