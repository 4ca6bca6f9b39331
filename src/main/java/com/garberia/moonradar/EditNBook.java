package com.garberia.moonradar;

/**
 * 修改记事：与新建共用一个表单，由 NBook 传入 _id、note_title、note_content
 */
public class EditNBook extends AddNBook {
}
