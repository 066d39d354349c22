package com.norrenia.tms.ui.block.speciallist;

/**
 * Reply item of the special-topic aggregate endpoint: the CMS special topic under the TMS name.
 */
public class SpecialsNewBaseBean extends com.norrenia.cms.entity.SpecialsNewBaseBean {
}
