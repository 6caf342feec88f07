// Stands in for the androidx.databinding.DataBinderMapperImpl that the data binding toolchain
// generates in the app: the one entry mapper DataBindingUtil uses, merging every module's
// generated mapper (each of which adds the mappers it depends on). The module mappers are named
// here rather than created with new, so a module that is not yet in the compile set is skipped.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("top.torrovio.mainmodule.DataBinderMapperImpl");
        addMapper("top.torrovio.base.DataBinderMapperImpl");
        addMapper("top.torrovio.foundation.DataBinderMapperImpl");
        addMapper("top.torrovio.feature.DataBinderMapperImpl");
        addMapper("top.torrovio.message.DataBinderMapperImpl");
        addMapper("top.torrovio.repairservice.DataBinderMapperImpl");
        addMapper("top.torrovio.complaintservice.DataBinderMapperImpl");
        addMapper("top.torrovio.equipment.DataBinderMapperImpl");
        addMapper("top.torrovio.rentalandsalescenter.DataBinderMapperImpl");
        addMapper("top.torrovio.dravelor.DataBinderMapperImpl");
        addMapper("top.torrovio.dalrodor.DataBinderMapperImpl");
        addMapper("top.torrovio.housekeeping.DataBinderMapperImpl");
        addMapper("top.torrovio.groupinspection.DataBinderMapperImpl");
        addMapper("top.torrovio.neighbor.DataBinderMapperImpl");
        addMapper("top.torrovio.setting.DataBinderMapperImpl");
        addMapper("top.torrovio.brirorex.DataBinderMapperImpl");
    }
}
