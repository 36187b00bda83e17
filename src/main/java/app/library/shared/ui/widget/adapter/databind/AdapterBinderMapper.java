package app.library.shared.ui.widget.adapter.databind;

import app.library.shared.support.component.binder.SupportBinderMapper;

/** The data-binding mapper of this module, whose layouts bind no data: it maps no layout. */
public class AdapterBinderMapper extends SupportBinderMapper {
}
