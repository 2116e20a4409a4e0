/*
 * Binds the views of a ConsumRedDetailFragment layout to the fragment's fields, and clears those
 * fields again. bind looks up each view by resource id under source, casts it to the type of the
 * matching field and stores it on the target. Six of the views also get a debounced click listener
 * that passes the clicked view to the target's single onClick method. unbind sets the bound fields
 * back to null. So those fields hold views only between a bind call and the matching unbind call,
 * and the target's code should read them only in that window.
 */
package com.calririx.pbq.step.view.fragment.sponsor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calririx.pbq.step.R;

/**
 * The type bound T extends ConsumRedDetailFragment lets this binder assign the fragment's fields
 * directly without reflection. Every field written here must therefore be visible from this
 * package, not private, and have a type that the view under its id can be cast to.
 */
public class ConsumRedDetailFragment$$ViewBinder<T extends ConsumRedDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is the same two-call pattern: findRequiredView searches source for the id and fails
   * with an error built from the quoted description if the view is absent, then castView converts
   * it to the field's declared type and fails with the same kind of message if the types disagree.
   * Because a failure stops bind partway through, fields later in the list stay unassigned when an
   * earlier id is missing from the inflated layout. Source must already contain the inflated views
   * when this is called.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Its value right after a findRequiredView call is the
    // view the next castView and, where present, the next setOnClickListener act on.
    View view;
    // The quoted text only labels error messages. For example, if bar_return_drawable is absent,
    // the error names field 'barReturnDrawable', which lets a missing id be traced to this field.
    view = finder.findRequiredView(source, R.id.bar_return_drawable, "field 'barReturnDrawable'");
    target.barReturnDrawable = finder.castView(view, R.id.bar_return_drawable, "field 'barReturnDrawable'");
    view = finder.findRequiredView(source, R.id.button_return_bar, "field 'buttonReturnBar'");
    target.buttonReturnBar = finder.castView(view, R.id.button_return_bar, "field 'buttonReturnBar'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_right, "field 'barTvRight'");
    target.barTvRight = finder.castView(view, R.id.bar_tv_right, "field 'barTvRight'");
    view = finder.findRequiredView(source, R.id.current_pic, "field 'currentPic'");
    target.currentPic = finder.castView(view, R.id.current_pic, "field 'currentPic'");
    view = finder.findRequiredView(source, R.id.sponsor_face_span, "field 'sponsorFaceSpan'");
    target.sponsorFaceSpan = finder.castView(view, R.id.sponsor_face_span, "field 'sponsorFaceSpan'");
    view = finder.findRequiredView(source, R.id.sponsor_tel_icon, "field 'sponsorTelIcon'");
    target.sponsorTelIcon = finder.castView(view, R.id.sponsor_tel_icon, "field 'sponsorTelIcon'");
    view = finder.findRequiredView(source, R.id.sponsor_tel_num, "field 'sponsorTelNum'");
    target.sponsorTelNum = finder.castView(view, R.id.sponsor_tel_num, "field 'sponsorTelNum'");
    view = finder.findRequiredView(source, R.id.sponsor_tel_span, "field 'sponsorTelSpan'");
    target.sponsorTelSpan = finder.castView(view, R.id.sponsor_tel_span, "field 'sponsorTelSpan'");
    view = finder.findRequiredView(source, R.id.sponsor_time_icon, "field 'sponsorTimeIcon'");
    target.sponsorTimeIcon = finder.castView(view, R.id.sponsor_time_icon, "field 'sponsorTimeIcon'");
    view = finder.findRequiredView(source, R.id.sponsor_time_num, "field 'sponsorTimeNum'");
    target.sponsorTimeNum = finder.castView(view, R.id.sponsor_time_num, "field 'sponsorTimeNum'");
    view = finder.findRequiredView(source, R.id.sponsor_time_span, "field 'sponsorTimeSpan'");
    target.sponsorTimeSpan = finder.castView(view, R.id.sponsor_time_span, "field 'sponsorTimeSpan'");
    view = finder.findRequiredView(source, R.id.sponsor_location_icon, "field 'sponsorLocationIcon'");
    target.sponsorLocationIcon = finder.castView(view, R.id.sponsor_location_icon, "field 'sponsorLocationIcon'");
    view = finder.findRequiredView(source, R.id.sponsor_location_num, "field 'sponsorLocationNum'");
    target.sponsorLocationNum = finder.castView(view, R.id.sponsor_location_num, "field 'sponsorLocationNum'");
    view = finder.findRequiredView(source, R.id.sponsor_location_span, "field 'sponsorLocationSpan'");
    target.sponsorLocationSpan = finder.castView(view, R.id.sponsor_location_span, "field 'sponsorLocationSpan'");
    // The id and field both use the literal name line2. Renaming the field here without also
    // changing the fragment would break compilation rather than fail at run time.
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.sponsor_have, "field 'sponsorHave'");
    target.sponsorHave = finder.castView(view, R.id.sponsor_have, "field 'sponsorHave'");
    view = finder.findRequiredView(source, R.id.go_to, "field 'goTo'");
    target.goTo = finder.castView(view, R.id.go_to, "field 'goTo'");
    view = finder.findRequiredView(source, R.id.goto_sponsor, "field 'gotoSponsor'");
    target.gotoSponsor = finder.castView(view, R.id.goto_sponsor, "field 'gotoSponsor'");
    view = finder.findRequiredView(source, R.id.center_pic, "field 'centerPic'");
    target.centerPic = finder.castView(view, R.id.center_pic, "field 'centerPic'");
    view = finder.findRequiredView(source, R.id.sponsor_tel_num_str, "field 'sponsorTelNumStr'");
    target.sponsorTelNumStr = finder.castView(view, R.id.sponsor_tel_num_str, "field 'sponsorTelNumStr'");
    view = finder.findRequiredView(source, R.id.sponsor_time_num_str, "field 'sponsorTimeNumStr'");
    target.sponsorTimeNumStr = finder.castView(view, R.id.sponsor_time_num_str, "field 'sponsorTimeNumStr'");
    view = finder.findRequiredView(source, R.id.location_str, "field 'locationStr'");
    target.locationStr = finder.castView(view, R.id.location_str, "field 'locationStr'");
    view = finder.findRequiredView(source, R.id.more_str, "field 'moreStr'");
    target.moreStr = finder.castView(view, R.id.more_str, "field 'moreStr'");
    // goods_a and goods_b are bound to two separate fields with nothing shared between them. Each
    // needs its own id present in the layout.
    view = finder.findRequiredView(source, R.id.goods_a, "field 'goodsA'");
    target.goodsA = finder.castView(view, R.id.goods_a, "field 'goodsA'");
    view = finder.findRequiredView(source, R.id.goods_b, "field 'goodsB'");
    target.goodsB = finder.castView(view, R.id.goods_b, "field 'goodsB'");
    view = finder.findRequiredView(source, R.id.sponsor_name, "field 'sponsorName'");
    target.sponsorName = finder.castView(view, R.id.sponsor_name, "field 'sponsorName'");
    // This description names both the field and the method, so a missing collect_sponsor view
    // reports that the onClick wiring would also be lost. The cast on the next line happens before
    // the listener is attached, so a type mismatch leaves the view without a listener.
    view = finder.findRequiredView(source, R.id.collect_sponsor, "field 'collectSponsor' and method 'onClick'");
    target.collectSponsor = finder.castView(view, R.id.collect_sponsor, "field 'collectSponsor'");
    // DebouncingOnClickListener is ButterKnife's listener that drops a click arriving before the
    // previous one has been re-enabled on the main thread. A quick double tap here therefore
    // reaches onClick once rather than twice. doClick is the method it calls for a click it lets
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is a final parameter, so each anonymous listener keeps a reference to the
        // fragment that was bound. All six listeners forward to the same onClick, which must tell
        // the views apart by the View argument, for example by its id.
        target.onClick(p0);
      }
    });
    // like_sponsor_span gets a click listener but like_sponsor_icon and like_sponsor_desc, bound
    // further down, do not. Taps on the icon or text reach onClick only if those children pass the
    // click up to this span.
    view = finder.findRequiredView(source, R.id.like_sponsor_span, "field 'likeSponsorSpan' and method 'onClick'");
    target.likeSponsorSpan = finder.castView(view, R.id.like_sponsor_span, "field 'likeSponsorSpan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Same pattern as the two spans above. The field is cast and stored first, then the raw view
    // receives the debounced listener that calls onClick.
    view = finder.findRequiredView(source, R.id.sponsor_content_span, "field 'sponsorContentSpan' and method 'onClick'");
    target.sponsorContentSpan = finder.castView(view, R.id.sponsor_content_span, "field 'sponsorContentSpan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The field name keeps the spelling kepp from the id kepp_sponsor_icon. The id string and
    // field name must match the resource and the fragment exactly as written.
    view = finder.findRequiredView(source, R.id.kepp_sponsor_icon, "field 'keppSponsorIcon'");
    target.keppSponsorIcon = finder.castView(view, R.id.kepp_sponsor_icon, "field 'keppSponsorIcon'");
    view = finder.findRequiredView(source, R.id.like_sponsor_icon, "field 'likeSponsorIcon'");
    target.likeSponsorIcon = finder.castView(view, R.id.like_sponsor_icon, "field 'likeSponsorIcon'");
    view = finder.findRequiredView(source, R.id.like_sponsor_desc, "field 'likeSponsorDesc'");
    target.likeSponsorDesc = finder.castView(view, R.id.like_sponsor_desc, "field 'likeSponsorDesc'");
    view = finder.findRequiredView(source, R.id.sponsor_content_num, "field 'sponsorContentNum'");
    target.sponsorContentNum = finder.castView(view, R.id.sponsor_content_num, "field 'sponsorContentNum'");
    view = finder.findRequiredView(source, R.id.edit_expression, "field 'editExpression'");
    target.editExpression = finder.castView(view, R.id.edit_expression, "field 'editExpression'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.send_content, "field 'sendContent'");
    target.sendContent = finder.castView(view, R.id.send_content, "field 'sendContent'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.elEmotion, "field 'elEmotion'");
    target.elEmotion = finder.castView(view, R.id.elEmotion, "field 'elEmotion'");
    view = finder.findRequiredView(source, R.id.content_recycler, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.content_recycler, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.sponsor_scroll, "field 'sponsorScroll'");
    target.sponsorScroll = finder.castView(view, R.id.sponsor_scroll, "field 'sponsorScroll'");
    view = finder.findRequiredView(source, R.id.recv_person, "field 'recvPerson'");
    target.recvPerson = finder.castView(view, R.id.recv_person, "field 'recvPerson'");
    // head_recycler is given a click listener on the container view itself. Clicks on its child
    // items go through whatever handling the children have, not through this listener.
    view = finder.findRequiredView(source, R.id.head_recycler, "field 'headRecycler' and method 'onClick'");
    target.headRecycler = finder.castView(view, R.id.head_recycler, "field 'headRecycler'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // go_to_details is wired the same way, so onClick receives this view as its argument when it
    // is tapped.
    view = finder.findRequiredView(source, R.id.go_to_details, "field 'goToDetails' and method 'onClick'");
    target.goToDetails = finder.castView(view, R.id.go_to_details, "field 'goToDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // list_reds is the last of the six views wired to onClick. Every view after this point is
    // bound as a field only.
    view = finder.findRequiredView(source, R.id.list_reds, "field 'listReds' and method 'onClick'");
    target.listReds = finder.castView(view, R.id.list_reds, "field 'listReds'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.red_info, "field 'redInfo'");
    target.redInfo = finder.castView(view, R.id.red_info, "field 'redInfo'");
    view = finder.findRequiredView(source, R.id.red_images, "field 'redImages'");
    target.redImages = finder.castView(view, R.id.red_images, "field 'redImages'");
    view = finder.findRequiredView(source, R.id.pic_red_sample, "field 'picRedSample'");
    target.picRedSample = finder.castView(view, R.id.pic_red_sample, "field 'picRedSample'");
    view = finder.findRequiredView(source, R.id.red_images_span, "field 'redImagesSpan'");
    target.redImagesSpan = finder.castView(view, R.id.red_images_span, "field 'redImagesSpan'");
    view = finder.findRequiredView(source, R.id.sponsor_sample, "field 'sponsorSample'");
    target.sponsorSample = finder.castView(view, R.id.sponsor_sample, "field 'sponsorSample'");
    view = finder.findRequiredView(source, R.id.sponsor_pic_line, "field 'sponsorPicLine'");
    target.sponsorPicLine = finder.castView(view, R.id.sponsor_pic_line, "field 'sponsorPicLine'");
    view = finder.findRequiredView(source, R.id.kepp_sponsor_desc, "field 'keppSponsorDesc'");
    target.keppSponsorDesc = finder.castView(view, R.id.kepp_sponsor_desc, "field 'keppSponsorDesc'");
    view = finder.findRequiredView(source, R.id.sponsor_content, "field 'sponsorContent'");
    target.sponsorContent = finder.castView(view, R.id.sponsor_content, "field 'sponsorContent'");
    // The field name keeps the spelling sponsorOpreation from the id sponsor_opreation. Correcting
    // one without the other breaks the lookup or the field assignment.
    view = finder.findRequiredView(source, R.id.sponsor_opreation, "field 'sponsorOpreation'");
    target.sponsorOpreation = finder.castView(view, R.id.sponsor_opreation, "field 'sponsorOpreation'");
    view = finder.findRequiredView(source, R.id.new_content, "field 'newContent'");
    target.newContent = finder.castView(view, R.id.new_content, "field 'newContent'");
    view = finder.findRequiredView(source, R.id.line_content, "field 'lineContent'");
    target.lineContent = finder.castView(view, R.id.line_content, "field 'lineContent'");
    // v_empty is stored without castView, so the field is a plain View. Any view type in the
    // layout under this id is accepted and only its presence is checked.
    view = finder.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.vEmpty = view;
    view = finder.findRequiredView(source, R.id.pic_index, "field 'picIndex'");
    target.picIndex = finder.castView(view, R.id.pic_index, "field 'picIndex'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_step, "field 'tvStep'");
    target.tvStep = finder.castView(view, R.id.tv_step, "field 'tvStep'");
    view = finder.findRequiredView(source, R.id.im_loc, "field 'imLoc'");
    target.imLoc = finder.castView(view, R.id.im_loc, "field 'imLoc'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_step_linear, "field 'tvStepLinear'");
    target.tvStepLinear = finder.castView(view, R.id.tv_step_linear, "field 'tvStepLinear'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_limite_money, "field 'tvLimiteMoney'");
    target.tvLimiteMoney = finder.castView(view, R.id.tv_limite_money, "field 'tvLimiteMoney'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ticket_des, "field 'ticketDes'");
    target.ticketDes = finder.castView(view, R.id.ticket_des, "field 'ticketDes'");
    // The id notify is bound to a field named notifyText rather than notify. The mapping is fixed
    // here, so renaming either the resource or the field needs a matching edit on this line and in
    // unbind.
    view = finder.findRequiredView(source, R.id.notify, "field 'notifyText'");
    target.notifyText = finder.castView(view, R.id.notify, "field 'notifyText'");
    // time_wait is the last lookup. If every earlier id resolved, the fragment has all its bound
    // fields set once this assignment runs.
    view = finder.findRequiredView(source, R.id.time_wait, "field 'timeWait'");
    target.timeWait = finder.castView(view, R.id.time_wait, "field 'timeWait'");
  }

  /**
   * Setting each bound field to null drops the fragment's references to the views obtained in
   * bind. Fragment code that runs after this call and still reads these fields sees null.
   * Listeners attached in bind are left on their views; this method only clears fields.
   */
  @Override public void unbind(T target) {
    target.barReturnDrawable = null;
    target.buttonReturnBar = null;
    target.barTitle = null;
    target.barTvRight = null;
    target.currentPic = null;
    target.sponsorFaceSpan = null;
    target.sponsorTelIcon = null;
    target.sponsorTelNum = null;
    target.sponsorTelSpan = null;
    target.sponsorTimeIcon = null;
    target.sponsorTimeNum = null;
    target.sponsorTimeSpan = null;
    target.sponsorLocationIcon = null;
    target.sponsorLocationNum = null;
    target.sponsorLocationSpan = null;
    target.line2 = null;
    target.sponsorHave = null;
    target.goTo = null;
    target.gotoSponsor = null;
    target.centerPic = null;
    target.sponsorTelNumStr = null;
    target.sponsorTimeNumStr = null;
    target.locationStr = null;
    target.moreStr = null;
    target.goodsA = null;
    target.goodsB = null;
    target.sponsorName = null;
    // collectSponsor is one of the six clickable views. Only its field reference is cleared here,
    // and its listener stays attached to the view.
    target.collectSponsor = null;
    target.likeSponsorSpan = null;
    target.sponsorContentSpan = null;
    target.keppSponsorIcon = null;
    target.likeSponsorIcon = null;
    target.likeSponsorDesc = null;
    target.sponsorContentNum = null;
    target.editExpression = null;
    target.contentText = null;
    target.sendContent = null;
    target.editContent = null;
    target.elEmotion = null;
    target.contentRecycler = null;
    target.sponsorScroll = null;
    target.recvPerson = null;
    target.headRecycler = null;
    target.goToDetails = null;
    target.listReds = null;
    target.redInfo = null;
    target.redImages = null;
    target.picRedSample = null;
    target.redImagesSpan = null;
    target.sponsorSample = null;
    target.sponsorPicLine = null;
    target.keppSponsorDesc = null;
    target.sponsorContent = null;
    target.sponsorOpreation = null;
    target.newContent = null;
    target.lineContent = null;
    // vEmpty is cleared like the cast fields even though bind stored it uncast. Its plain View
    // type makes no difference to unbinding.
    target.vEmpty = null;
    target.picIndex = null;
    target.tvName = null;
    target.tvStep = null;
    target.imLoc = null;
    target.tvDistance = null;
    target.tvStepLinear = null;
    target.tvDate = null;
    target.tvMoney = null;
    target.tvLimiteMoney = null;
    target.tvStatus = null;
    target.ticketDes = null;
    // notifyText is the field bound from the id notify. It is cleared under the field name, so a
    // rename of that field must be made both here and in bind.
    target.notifyText = null;
    // timeWait is the last field cleared. Any field added to bind needs a matching null assignment
    // in this method, or the fragment keeps that view after unbinding.
    target.timeWait = null;
  }
}
