/*
 * While the panel slides out, the info arrow is taken off detailLayer's touch areas; when the
 * slide finishes, it is disabled and registered again.
 */
package unnamed;

final class InfoArrowHideListener implements AnimationListener {
	InfoArrowHideListener(InfoPanel pip) {
		this.panel = pip;
	}
	private InfoPanel panel;
	@Override
	public final void onAnimationFinished(Animation pAnimation, Object pData) {
		panel.infoArrow.setEnabled(false);
		panel.gameScene.detailLayer.registerTouchArea(panel.infoArrow);
	}
	@Override
	public final void onAnimationStarted(Animation pAnimation, Object pData) {
		panel.gameScene.detailLayer.unregisterTouchArea(panel.infoArrow);
	}
}
