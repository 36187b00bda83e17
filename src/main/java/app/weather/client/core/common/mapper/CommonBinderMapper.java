package app.weather.client.core.common.mapper;

import app.library.shared.support.component.binder.SupportBinderMapper;

/** The data-binding mapper of this module, whose layouts bind no data: it maps no layout. */
public class CommonBinderMapper extends SupportBinderMapper {
}
